/*
 * Confirm button handler on the warning screen. It saves the remind setting first and then moves
 * on.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 确定button点击监听器.
 */
class WarnConfirmListener implements OnClickListener {
    public void onClick(final View view)
    {
        // The setting is saved before proceedNext, so it is stored before the screen moves on.
        this.owner.saveRemindSetting();
        this.owner.proceedNext();
    }

    /**
     * 构造.
     * 
     * @param owner
     */
    WarnConfirmListener(final WarnActivity owner) {
        this.owner = owner;
    }

    final WarnActivity owner;

}
