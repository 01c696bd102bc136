package com.autonavi.xmgd.phoneacompany;

class LoginRunnable implements Runnable {

	final LoginActivity activity;

	LoginRunnable(LoginActivity parent) {
		activity = parent;
	}

	@Override
	public void run() {
		activity.tickCountdown();
	}
}
