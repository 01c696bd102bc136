/*
 * Picks the backend client for the application's configured backend type. AOS and NGI get their
 * own clients, and any other value falls back to DefaultVolleyClient. Each call builds a new
 * client.
 */
package com.autonavi.xmgd.e.aosapi;

import android.content.Context;

import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.log.Logger;

public class VolleyFactory {
    public static AosApi create(Context context, Class type) {
        AosApi result;
        // The application context must be a GDApplication; otherwise the cast throws
        // ClassCastException.
        BackendType backendType = ((GDApplication)context.getApplicationContext()).getBackendType();
        Logger.logDebugWithTag("wuxd VolleyFactory create factoryType = {?}" , backendType);

       if (backendType == BackendType.AOS) {
            result = new AosVolleyClient(context, type);
        } else if (backendType == BackendType.NGI) {
            result = new NgiVolleyClient(context, type);
        } else {
            result = new DefaultVolleyClient(context, type);
        }

        return result;
    }
}
