package com.autonavi.xmgd.phoneacompany;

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
        // 4 is View.INVISIBLE: the button is hidden but still takes up layout space.
        outer.activity.resetButton.setVisibility(4);
    }
}
