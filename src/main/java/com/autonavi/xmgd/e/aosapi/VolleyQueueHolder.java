/*
 * Holds one process-wide Volley RequestQueue built on MultipartHurlStack. init must run before the
 * first getQueue, which otherwise throws IllegalStateException.
 */
package com.autonavi.xmgd.e.aosapi;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleyQueueHolder {
    private static RequestQueue queue;

    public static RequestQueue getQueue() {
        if (queue == null) {
            throw new IllegalStateException("Not initialized");
        } else {
            return queue;
        }
    }

    /**
     * Repeated calls keep the first queue and ignore later contexts.
     */
    public static void init(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context, new MultipartHurlStack());
        }
    }
}
