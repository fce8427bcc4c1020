/*
 * Forwards each activity lifecycle call, with its arguments unchanged, to the services that
 * implement JCActivityLifecycleListener. Every method asks JCRouter for that list again, which
 * builds the router and loads the services on first use, then calls each listener in the router's
 * field order. With no matching service a call does nothing; an exception from one listener leaves
 * the ones after it uncalled.
 */
package com.elvoria.router.lifecycle;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.elvoria.router.JCRouter;

import java.util.List;

/**
 * Passes the game activity's lifecycle on to each service of JCRouter that implements
 * JCActivityLifecycleListener.
 */
public class JCActivityLifecycle {

    /**
     * Built when the class loads, so getInstance needs no locking and returns this one object.
     */
    private static final JCActivityLifecycle mInstance = new JCActivityLifecycle();

    public static JCActivityLifecycle getInstance() {
        return mInstance;
    }

    /**
     * A new list is built on each call from the router's final fields, so its contents stay the
     * same but the list is never shared.
     */
    private static List<JCActivityLifecycleListener> listeners() {
        return JCRouter.getInstance().getServices(JCActivityLifecycleListener.class);
    }

    public void onCreate(Bundle savedInstanceState) {
        for (JCActivityLifecycleListener listener : listeners()) listener.onCreate(savedInstanceState);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (JCActivityLifecycleListener listener : listeners()) listener.onActivityResult(requestCode, resultCode, data);
    }

    public void onSaveInstanceState(Bundle outState) {
        for (JCActivityLifecycleListener listener : listeners()) listener.onSaveInstanceState(outState);
    }

    public void onStart() {
        for (JCActivityLifecycleListener listener : listeners()) listener.onStart();
    }

    public void onPause() {
        for (JCActivityLifecycleListener listener : listeners()) listener.onPause();
    }

    public void onResume() {
        for (JCActivityLifecycleListener listener : listeners()) listener.onResume();
    }

    public void onNewIntent(Intent newIntent) {
        for (JCActivityLifecycleListener listener : listeners()) listener.onNewIntent(newIntent);
    }

    public void onStop() {
        for (JCActivityLifecycleListener listener : listeners()) listener.onStop();
    }

    public void onDestroy() {
        for (JCActivityLifecycleListener listener : listeners()) listener.onDestroy();
    }

    public void onRestart() {
        for (JCActivityLifecycleListener listener : listeners()) listener.onRestart();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        for (JCActivityLifecycleListener listener : listeners()) listener.onWindowFocusChanged(hasFocus);
    }

    public void onBackPressed() {
        for (JCActivityLifecycleListener listener : listeners()) listener.onBackPressed();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (JCActivityLifecycleListener listener : listeners()) listener.onConfigurationChanged(newConfig);
    }

    /**
     * Singular here, as in the listener interface, while Activity's own method is
     * onRequestPermissionsResult.
     */
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        for (JCActivityLifecycleListener listener : listeners()) listener.onRequestPermissionResult(requestCode, permissions, grantResults);
    }
}
