/*
 * Callback that delivers a list of T results, with errors reported through the inherited onError.
 */
package com.autonavi.xmgd.ngi.net.callback;

import java.util.List;

/**
 * List 回调接口
 */
public interface ListCallback<T> extends ErrorCallback {

    public void onListResult(List<T> result);

}
