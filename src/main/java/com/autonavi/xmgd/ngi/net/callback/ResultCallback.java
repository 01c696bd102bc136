/*
 * Callback that delivers a single T result, with errors reported through the inherited onError.
 */
package com.autonavi.xmgd.ngi.net.callback;

/**
 * 通用回调接口
 */
public interface ResultCallback<T> extends ErrorCallback {

    public void onResult(T result);

}
