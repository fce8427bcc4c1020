/*
 * Routes every callback through log, turning each event and its arguments into one info line; the
 * class keeps no state.
 */
package com.elvoria.stubs;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.elvoria.router.lifecycle.JCActivityLifecycleListener;
import com.elvoria.router.lifecycle.JCApplicationLifecycleListener;
import com.elvoria.router.service.TrackService;

import java.util.Arrays;
import java.util.Map;

/**
 * Stand-in for the analytics server, which can't be had here. Each tracked event, and each
 * application and activity lifecycle event it hears, is one line in the log.
 */
public class StubAnalyticsService implements TrackService, JCApplicationLifecycleListener, JCActivityLifecycleListener {

    private static final String TAG = "StubAnalytics";

    private static void log(String event, Object... args) {
        // deepToString prints nested arrays by content, so permission results show their String[]
        // and int[] values.
        Log.i(TAG, event + " " + Arrays.deepToString(args));
    }

    @Override
    public void upNormalEvent(String eventId, Map<String, String> params) {
        log(eventId, params);
    }

    @Override
    public void onProxyCreate(Application pApplication) {
        log("onProxyCreate", pApplication);
    }

    @Override
    public void onProxyConfigurationChanged(Configuration pNewConfig) {
        log("onProxyConfigurationChanged", pNewConfig);
    }

    @Override
    public void onProxyTerminate() {
        log("onProxyTerminate");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        log("onCreate", savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult", requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        log("onSaveInstanceState", outState);
    }

    @Override
    public void onStart() {
        log("onStart");
    }

    @Override
    public void onPause() {
        log("onPause");
    }

    @Override
    public void onResume() {
        log("onResume");
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        log("onNewIntent", newIntent);
    }

    @Override
    public void onStop() {
        log("onStop");
    }

    @Override
    public void onDestroy() {
        log("onDestroy");
    }

    @Override
    public void onRestart() {
        log("onRestart");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        log("onWindowFocusChanged", hasFocus);
    }

    @Override
    public void onBackPressed() {
        log("onBackPressed");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged", newConfig);
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionResult", requestCode, permissions, grantResults);
    }
}
