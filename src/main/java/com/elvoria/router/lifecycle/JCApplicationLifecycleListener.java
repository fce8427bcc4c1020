package com.elvoria.router.lifecycle;

import android.app.Application;
import android.content.res.Configuration;

/**
 * Implemented by a service that needs the application's lifecycle.
 */
public interface JCApplicationLifecycleListener {

    default void onProxyCreate(Application pApplication) {
    }

    default void onProxyConfigurationChanged(Configuration pNewConfig) {
    }

    default void onProxyTerminate() {
    }
}
