/*
 * Runs after a delay and calls goBackToHome on the guidance activity, which it reaches through the
 * route listener.
 */
package com.autonavi.xmgd.phoneacompany;

/**
 * Delayed arrival reset task
 */
class ArriveResetRunnable implements Runnable {
    final GuideRouteListener outer;

    ArriveResetRunnable(GuideRouteListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.goBackToHome();
    }
}
