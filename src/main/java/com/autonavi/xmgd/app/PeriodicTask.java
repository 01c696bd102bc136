/*
 * Repeats on the service handler. Each run queues its next run before notifying every Dispatcher
 * observer with a null argument.
 */
package com.autonavi.xmgd.app;

import com.autonavi.xmgd.observer.Dispatcher;

class PeriodicTask implements Runnable {
	
	final GDService service;
	
	PeriodicTask(GDService service) {
		this.service = service;
	}

	@Override
    public void run() {
	    // reschedules itself every 30 minutes
	    service.handler.postDelayed(this, 1000 * 60 * 30);
	    // The next run is already posted, so an exception thrown by an observer does not stop the
	    // cycle.
	    Dispatcher.getInstance().notifyObservers(null);
    }
}
