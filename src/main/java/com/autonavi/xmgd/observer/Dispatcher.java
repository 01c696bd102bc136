/*
 * Process-wide single Observable. getInstance creates it lazily under the class lock, so every
 * caller shares one observer list for publishing and receiving events.
 */
package com.autonavi.xmgd.observer;

/**
 * 全局事件分发单例
 */
public class Dispatcher extends Observable {

	private static Dispatcher instance = null;

	private Dispatcher() {
		super();
	}

	public static synchronized Dispatcher getInstance() {
		if (instance == null) {
			instance = new Dispatcher();
		}
		return instance;
	}
}
