/*
 * Prepares the service helper on the calling thread, then starts a new thread running ContextTask.
 */
package com.autonavi.xmgd.app;

class StartupTask implements Runnable {

	final GDService service;

	StartupTask(GDService service) {
		this.service = service;
	}

	@Override
    public void run() {
	    service.helper.prepare();
	    
	    Thread thread = new Thread(new ContextTask(this));
	    thread.start();
    }

}
