/*
 * Reaches the activity through the enclosing click listener and makes its reset button invisible,
 * keeping its layout space, when run.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

/**
 * Hides the reset button
 */
class HideResetButtonRunnable implements Runnable {
    final WholeResetClickListener outer;

    HideResetButtonRunnable(WholeResetClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.resetButton.setVisibility(View.INVISIBLE);
    }
}
