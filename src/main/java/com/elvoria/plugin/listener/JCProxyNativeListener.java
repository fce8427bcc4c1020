/*
 * Callbacks for request, render and show outcomes, where each failure carries a code and message,
 * plus close and click events.
 */
package com.elvoria.plugin.listener;

public interface JCProxyNativeListener {

    void onShowNativeSuccess();

    void onShowNativeFailure(String code,String msg);

    void onRequestNativeSuccess();

    void onRequestNativeFailure(String code,String msg);

    void onRenderSuccess();

    void onRenderFailure(String code,String msg);

    void onNativeClose();

    void onNativeClicked();
}
