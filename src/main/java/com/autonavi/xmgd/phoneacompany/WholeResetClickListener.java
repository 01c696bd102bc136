package com.autonavi.xmgd.phoneacompany;

import android.os.Handler;
import android.view.View;

/**
 * Zooms to the route extent, then hides the reset button shortly after
 */
class WholeResetClickListener implements View.OnClickListener {
    final MapWholeActivity activity;

    WholeResetClickListener(MapWholeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.zoomToRoute();

        // A Handler created here binds to the calling thread's looper, so this must run on the UI
        // thread. The hide runs 200 ms after the zoom request.
        Handler handler = new Handler();
        handler.postDelayed(new HideResetButtonRunnable(this), 200L);
    }
}
