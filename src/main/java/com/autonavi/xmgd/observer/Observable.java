/*
 * Keeps a list of observers, adding each instance at most once. notifyObservers calls update on
 * each observer in registration order, passing this object and the event data.
 */
package com.autonavi.xmgd.observer;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 被监听对象
 */
public abstract class Observable {

	/**
	 * 监听者列表
	 */
	private ArrayList<Observer> observers;

	public Observable() {
		observers = new ArrayList<Observer>();
	}

	/**
	 * The check compares by reference, while removeObserver relies on ArrayList.remove, which
	 * matches by equals.
	 */
	private boolean hasObserver(Observer obs) {
		boolean ret = false;
		Iterator<Observer> it = observers.iterator();
		while (it.hasNext()) {
			if (it.next() == obs) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	public final void addObserver(Observer obs) {
		if (obs != null && (obs instanceof Observer)) {
			if (!hasObserver(obs))
				observers.add(obs);
		}
	}

	public final void notifyObservers(Object data) {
		// An update that adds or removes observers changes the list during this iteration, and the
		// ArrayList iterator can then throw ConcurrentModificationException.
		Iterator<Observer> it = observers.iterator();
		while (it.hasNext()) {
			it.next().update(this, data);
		}
	}

	public final void removeObserver(Observer obs) {
		if (obs != null && (obs instanceof Observer)) {
			observers.remove(obs);
		}
	}
}
