/*
 * Click handler that opens MyFavActivity from the search activity, passing no extras.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 打开收藏页面监听器.
 */
class OpenFavoritesListener implements OnClickListener
{
    OpenFavoritesListener(final SearchActivity owner)
    {
        this.owner = owner;
    }

    public void onClick(final View view)
    {
        final Intent mIntent = new Intent(owner.getApplicationContext(), MyFavActivity.class);
        owner.startActivity(mIntent);
    }

    final SearchActivity owner;
}
