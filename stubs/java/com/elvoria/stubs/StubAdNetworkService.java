package com.elvoria.stubs;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvoria.gameadapter.listener.JCNativeListener;
import com.elvoria.plugin.ELVORIAApplication;
import com.elvoria.plugin.listener.JCProxyADListener;
import com.elvoria.router.lifecycle.JCApplicationLifecycleListener;
import com.elvoria.router.service.InAppService;

/**
 * Stand-in for the ad network SDK, which can't be had here. An interstitial and a rewarded video
 * load when the application is created, and each show reloads its ad at once. Banner and native
 * ads are plain coloured views placed on the current activity.
 */
public class StubAdNetworkService implements InAppService, JCApplicationLifecycleListener {

    private JCProxyADListener mInterListener;
    private JCProxyADListener mVideoListener;
    private JCProxyADListener mBannerListener;
    private boolean mInterLoaded = false;
    private boolean mVideoLoaded = false;
    private boolean mBannerLoaded = false;
    private View mBannerView;
    private JCNativeListener mNativeListener;
    private int mNativeWidth;
    private int mNativeHeight;
    private View mNativeView;

    @Override
    public void onProxyCreate(Application pApplication) {
        mInterLoaded = true;
        mVideoLoaded = true;
    }

    @Override
    public boolean isInterReady() {
        return mInterLoaded;
    }

    @Override
    public void setInterListener(JCProxyADListener listener) {
        mInterListener = listener;
    }

    @Override
    public void showInter() {
        if (!mInterLoaded) {
            mInterListener.onShowInterFailure("1", "no interstitial loaded");
            return;
        }
        mInterListener.onShowInterSuccess();
        mInterListener.onClosedInter(false);
    }

    @Override
    public boolean isRewardVideoReady() {
        return mVideoLoaded;
    }

    @Override
    public void setRewardVideoListener(JCProxyADListener listener) {
        mVideoListener = listener;
    }

    @Override
    public void showRewardVideo() {
        if (!mVideoLoaded) {
            mVideoListener.onShowVideoFailure("1", "no rewarded video loaded");
            return;
        }
        mVideoListener.onShowVideoSuccess();
        mVideoListener.onShowVideoEnd();
        mVideoListener.onRewarded(true);
        mVideoListener.onVideoClosed();
    }

    @Override
    public void loadNativeAd(int width, int height, JCNativeListener listener) {
        mNativeWidth = width;
        mNativeHeight = height;
        mNativeListener = listener;
        listener.onRequestNativeSuccess();
    }

    @Override
    public void renderNative() {
        requireNative();
        mNativeView = new View(currentActivity());
        mNativeView.setBackgroundColor(Color.rgb(0xE0, 0x7A, 0x1F));
        mNativeListener.onRenderSuccess(mNativeView);
    }

    @Override
    public void showNative(int x, int y) {
        requireNative();
        if (mNativeView == null) {
            throw new IllegalStateException("renderNative first");
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mNativeWidth, mNativeHeight, Gravity.TOP | Gravity.START);
        params.leftMargin = x;
        params.topMargin = y;
        place(mNativeView, params);
        mNativeListener.onShowNativeSuccess();
    }

    @Override
    public void destroyNative() {
        requireNative();
        remove(mNativeView);
        JCNativeListener listener = mNativeListener;
        mNativeView = null;
        mNativeListener = null;
        listener.onNativeClose();
    }

    @Override
    public void setBannerListener(JCProxyADListener listener) {
        mBannerListener = listener;
    }

    @Override
    public void loadBanner() {
        mBannerLoaded = true;
        mBannerListener.onRequestBannerSuccess();
    }

    @Override
    public void showBanner() {
        if (!mBannerLoaded) {
            mBannerListener.onShowBannerFailure("1", "no banner loaded");
            return;
        }
        remove(mBannerView);
        Activity activity = currentActivity();
        mBannerView = new View(activity);
        mBannerView.setBackgroundColor(Color.rgb(0x1F, 0x5F, 0xC0));
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        place(mBannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        mBannerListener.onShowBannerSuccess();
    }

    @Override
    public void visibleBanner() {
        mBannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void goneBanner() {
        mBannerView.setVisibility(View.GONE);
    }

    private void requireNative() {
        if (mNativeListener == null) {
            throw new IllegalStateException("loadNativeAd first");
        }
    }

    private static Activity currentActivity() {
        return ELVORIAApplication.getInstance().getCurrentActivity();
    }

    private static void place(View view, FrameLayout.LayoutParams params) {
        remove(view);
        currentActivity().addContentView(view, params);
    }

    private static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
