/*
 * Callbacks for three ad kinds in one interface: banner, interstitial and rewarded video. Each
 * failure carries a code and a message as strings. InAppService takes this type for its
 * interstitial, video and banner listeners, so one object can be registered for all three.
 */
package com.elvoria.plugin.listener;

/**
 * Receives banner, interstitial and rewarded video outcomes from the ad service.
 */
public interface JCProxyADListener {

    void onRequestBannerSuccess();

    void onRequestBannerFailure(String code, String msg);

    void onShowBannerSuccess();

    void onShowBannerFailure(String code, String msg);

    void onRefreshBannerSuccess();

    void onRefreshBannerFailure(String code, String msg);

    void onClickBanner(String adInfo);

    void onRequestInterSuccess();

    void onRequestInterFailure(String code, String msg);

    void onShowInterSuccess();

    void onShowInterVideoSuccess();

    void onShowInterVideoFailure(String code, String msg);

    void onShowInterFailure(String code, String msg);

    void onClosedInter(boolean isShowFullScreenVideo);

    void onClickInter();

    void onShowVideoSuccess();

    void onShowVideoFailure(String code, String msg);

    void onShowVideoEnd();

    void onRequestVideoSuccess();

    void onRequestVideoFailure(String code, String msg);

    void onRewarded(boolean reward);

    void onVideoClosed();

    void onVideoClick();
}
