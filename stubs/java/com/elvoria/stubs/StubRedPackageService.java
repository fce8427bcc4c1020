package com.elvoria.stubs;

import android.util.Log;

import com.elvoria.gameadapter.listener.JCRpEventListener;
import com.elvoria.router.service.RedPackageService;

/**
 * Stand-in for the red-package server, which can't be had here. It keeps the latest game info and
 * the game's listener, and logs both.
 */
public class StubRedPackageService implements RedPackageService {

    private static final String TAG = "StubRedPackage";

    private String mGameInfo;
    private JCRpEventListener mListener;

    @Override
    public void syncRPGameInfo(String jsonCurrGameinfo) {
        mGameInfo = jsonCurrGameinfo;
        Log.i(TAG, "game info " + mGameInfo);
    }

    @Override
    public void setJCRPEventListener(JCRpEventListener listener) {
        mListener = listener;
        Log.i(TAG, "listener " + mListener);
    }
}
