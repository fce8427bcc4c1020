/*
 * Forwards the application's create, configuration change and terminate to the services that
 * implement JCApplicationLifecycleListener, in JCRouter's field order. Each call fetches the list
 * from the router again, building the router on first use; with no implementer nothing happens.
 */
package com.elvoria.router.lifecycle;

import android.app.Application;
import android.content.res.Configuration;

import com.elvoria.router.JCRouter;

import java.util.List;

/**
 * Passes the application's lifecycle on to each service of JCRouter that implements
 * JCApplicationLifecycleListener.
 */
public class JCApplicationLifecycle {

    private static final JCApplicationLifecycle mInstance = new JCApplicationLifecycle();

    public static JCApplicationLifecycle getInstance() {
        return mInstance;
    }

    private static List<JCApplicationLifecycleListener> listeners() {
        return JCRouter.getInstance().getServices(JCApplicationLifecycleListener.class);
    }

    /**
     * If nothing has used JCRouter yet, this call constructs it, so the services load at this
     * point.
     */
    public void onProxyCreate(Application pApplication) {
        for (JCApplicationLifecycleListener listener : listeners()) listener.onProxyCreate(pApplication);
    }

    public void onProxyConfigurationChanged(Configuration pNewConfig) {
        for (JCApplicationLifecycleListener listener : listeners()) listener.onProxyConfigurationChanged(pNewConfig);
    }

    public void onProxyTerminate() {
        for (JCApplicationLifecycleListener listener : listeners()) listener.onProxyTerminate();
    }
}
