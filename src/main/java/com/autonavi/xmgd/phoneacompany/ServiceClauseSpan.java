/*
 * Clickable text span that opens ServiceClauseActivity, using the warn activity as both context
 * and starter.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 点击服务条款监听器.
 */
class ServiceClauseSpan extends ClickableSpan
{
    ServiceClauseSpan(final WarnActivity owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(final View view)
    {
        Intent intent = new Intent(this.owner, ServiceClauseActivity.class);
        this.owner.startActivity(intent);

    }

    final WarnActivity owner;

}
