/*
 * A plain Activity that lets the plug-in follow the game's lifecycle: each override runs the
 * platform's own handling and then calls the ELVORIAProxy method of the same name with the same
 * arguments. Back press is the one override that calls the proxy before the platform. Nothing is
 * kept or decided here, so a new lifecycle hook is added as one more override of the same shape.
 */
package com.elvoria.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.elvoria.plugin.ELVORIAProxy;

/**
 * A plain game activity that forwards its lifecycle to ELVORIAProxy, as a game does.
 */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ELVORIAProxy.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ELVORIAProxy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ELVORIAProxy.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ELVORIAProxy.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ELVORIAProxy.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ELVORIAProxy.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ELVORIAProxy.onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ELVORIAProxy.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ELVORIAProxy.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ELVORIAProxy.onRestart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ELVORIAProxy.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        // The proxy hears of the back press before super.onBackPressed, whose default handling
        // finishes the activity.
        ELVORIAProxy.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ELVORIAProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The platform's plural onRequestPermissionsResult is forwarded to the proxy's singular
        // onRequestPermissionResult, with the arrays passed through as they are.
        ELVORIAProxy.onRequestPermissionResult(requestCode, permissions, grantResults);
    }
}
