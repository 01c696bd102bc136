/*
 * Wraps the login activity's tickCountdown as a Runnable; each run makes exactly one call.
 */
package com.autonavi.xmgd.phoneacompany;

class CountdownTickRunnable implements Runnable {

	final LoginActivity activity;

	CountdownTickRunnable(LoginActivity parent) {
		activity = parent;
	}

	@Override
	public void run() {
		activity.tickCountdown();
	}
}
