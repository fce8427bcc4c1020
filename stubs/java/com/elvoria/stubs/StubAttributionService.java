package com.elvoria.stubs;

import android.util.Log;

import com.elvoria.router.service.CallbackService;

/**
 * Stand-in for the attribution SDK's pay and register callbacks, which can't be had here. Each
 * event is written to the log.
 */
public class StubAttributionService implements CallbackService {

    private static final String TAG = "StubAttribution";

    @Override
    public void eventPay() {
        Log.i(TAG, "eventPay");
    }

    @Override
    public void eventRegister() {
        Log.i(TAG, "eventRegister");
    }
}
