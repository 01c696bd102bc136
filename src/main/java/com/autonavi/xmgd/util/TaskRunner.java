/*
 * Runnable that calls performTask on the MapServiceHelper it was given.
 */
package com.autonavi.xmgd.util;

class TaskRunner implements Runnable {
	final MapServiceHelper target;

	TaskRunner(MapServiceHelper target) {
		this.target = target;
	}

	public void run() {
		this.target.performTask();
	}
}
