/*
 * Click handler that opens the around-search screen. It passes the city resolved by the search
 * activity as the "cityName" extra.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 打开周边查找页面监听器.
 */
class OpenAroundSearchListener implements OnClickListener
{
    OpenAroundSearchListener(final SearchActivity owner)
    {
        this.owner = owner;
    }

    public void onClick(final View view)
    {
        // The application context is used to build the intent, while the owner activity starts it.
        final Intent mIntent = new Intent(owner.getApplicationContext(), AroundSearchActivity.class);
        final Bundle mBundle = new Bundle();
        mBundle.putString("cityName", owner.resolveCity());
        mIntent.putExtras(mBundle);
        owner.startActivity(mIntent);
    }

    final SearchActivity owner;
}
