/*
 * Lets any thread ask for a list refresh: each message sent here, whatever its contents, makes
 * activity.adapter redraw on the looper of the thread that built this handler.
 */
package com.autonavi.xmgd.phoneacompany;

import android.os.Handler;
import android.os.Message;

/**
 * 周边搜索处理器
 * 
 */
class AroundSearchHandler extends Handler {

    final AroundSearchActivity activity;

    AroundSearchHandler(AroundSearchActivity outer) {
        super();
        this.activity = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.adapter.notifyDataSetChanged();
    }

}
