package com.elvoria.gameadapter.listener;

import android.view.View;

/**
 * Receives native request, render and show outcomes from the ad service; render success hands
 * over the rendered view.
 */
public interface JCNativeListener {

    void onShowNativeSuccess();

    void onShowNativeFailure(String pCode, String pErrorMsg);

    void onRequestNativeSuccess();

    void onRequestNativeFailure(String pCode, String pErrorMsg);

    void onRenderSuccess(View pNativeAdRenderView);

    void onRenderFailure(String pCode, String pErrorMsg);

    void onNativeClose();

    void onNativeClicked();
}
