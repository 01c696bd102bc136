/*
 * Loads configuration through VolleyFactory with the service's application context; StartupTask
 * runs it on its own new thread.
 */
package com.autonavi.xmgd.app;

import com.autonavi.xmgd.e.aosapi.VolleyFactory;

class ContextTask implements Runnable {
	
	final StartupTask starter;
	
	ContextTask(StartupTask starter) {
		this.starter = starter;
	}

	@Override
    public void run() {
	    VolleyFactory.create(starter.service.getApplicationContext(), Object.class).loadConfig();
    }
}
