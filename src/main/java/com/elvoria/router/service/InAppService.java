/*
 * Ad calls for interstitial, rewarded video, native and banner ads. Interstitial, video and banner
 * each take a JCProxyADListener through a setter, while native takes a JCNativeListener with each
 * loadNativeAd call, along with the size.
 */
package com.elvoria.router.service;

import com.elvoria.gameadapter.listener.JCNativeListener;
import com.elvoria.plugin.listener.JCProxyADListener;

/**
 * Ads: interstitial, rewarded video, native and banner.
 */
public interface InAppService {

    boolean isInterReady();

    void setInterListener(JCProxyADListener listener);

    void showInter();

    boolean isRewardVideoReady();

    void setRewardVideoListener(JCProxyADListener listener);

    void showRewardVideo();

    void loadNativeAd(int width, int height, JCNativeListener listener);

    void renderNative();

    void showNative(int x, int y);

    void destroyNative();

    void setBannerListener(JCProxyADListener listener);

    void loadBanner();

    void showBanner();

    void visibleBanner();

    void goneBanner();
}
