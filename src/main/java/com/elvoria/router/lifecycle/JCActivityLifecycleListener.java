/*
 * Every method has an empty default body, so a service overrides just the lifecycle calls it
 * needs. JCActivityLifecycle finds implementers among JCRouter's services and calls these with the
 * activity's arguments unchanged.
 */
package com.elvoria.router.lifecycle;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Implemented by a service that needs the game activity's lifecycle.
 */
public interface JCActivityLifecycleListener {

    default void onCreate(Bundle savedInstanceState) {
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    default void onSaveInstanceState(Bundle outState) {
    }

    default void onStart() {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void onNewIntent(Intent newIntent) {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void onRestart() {
    }

    default void onWindowFocusChanged(boolean hasFocus) {
    }

    default void onBackPressed() {
    }

    default void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Singular Permission, unlike Activity's onRequestPermissionsResult.
     */
    default void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
