/*
 * Callback that receives an error as a numeric code and a message; the list and single-result
 * callbacks extend it.
 */
package com.autonavi.xmgd.ngi.net.callback;

/**
 * 错误回调接口
 */
public interface ErrorCallback {

    public void onError(int errorCode, String errorMessage);

}
