package com.autonavi.xmgd.observer;

/**
 * 监听者
 * 
 */
public interface Observer {
	/**
	 * 觉察者接口
	 * 
	 * @param observable
	 *            被觉察对象
	 * @param data
	 *            事件数据
	 */
	public abstract void update(Observable observable, Object data);
}
