/*
 * Gives the game one static entry point to ad, user, tracking, callback and red-package services,
 * and to lifecycle forwarding. Each service method fetches its service from the JCRouter singleton
 * on every call, forwards the arguments and catches any exception. Most then call tip, which
 * toasts on the activity tracked by ELVORIAApplication, while trackEvent and the red-package
 * methods only print the stack trace. The ad listener stored by setProxyADListener reaches the
 * service only when showInter, showRewardVideo or loadBanner runs; while it is null, the logging
 * mProxyListener is used instead. The lifecycle methods forward to the JCApplicationLifecycle and
 * JCActivityLifecycle singletons with no catch.
 */
package com.elvoria.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.elvoria.gameadapter.listener.JCNativeListener;
import com.elvoria.gameadapter.listener.JCRpEventListener;
import com.elvoria.plugin.listener.JCProxyADListener;
import com.elvoria.plugin.listener.JCProxyNativeListener;
import com.elvoria.router.JCRouter;
import com.elvoria.router.lifecycle.JCActivityLifecycle;
import com.elvoria.router.lifecycle.JCApplicationLifecycle;
import com.elvoria.router.service.CallbackService;
import com.elvoria.router.service.InAppService;
import com.elvoria.router.service.RedPackageService;
import com.elvoria.router.service.TrackService;
import com.elvoria.router.service.UserService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ELVORIAProxy {

    /**
     * Game-supplied ad listener, null until setProxyADListener runs; passing null there switches
     * later calls back to the logging mProxyListener.
     */
    private static JCProxyADListener mGameProxyADListener = null;
    private static final String LOGGER_TAG = "JCProxy";
    // ====================================游戏调用层开始==============================================================================================================================
    public static void setProxyADListener(JCProxyADListener listener) {
        Log.i("ELVORIAProxy2.0", "setProxyADListener");
        // The listener is only stored here. The ad service first sees it when showInter,
        // showRewardVideo or loadBanner is next called, and until then the service keeps whichever
        // listener was installed last.
        mGameProxyADListener = listener;
    }


    // ====================================插屏开始==============================================================================================================================
    public static boolean isInterReady() {
        boolean res;
        // Any failure to reach the service reports false, so the caller sees no interstitial ready.
        try {
            Log.i("ELVORIAProxy2.0", "isInterReady");
            InAppService service = JCRouter.getInstance().getInAppService();
            // The service is looked up again on each call rather than cached, and any exception,
            // including one from the lookup itself, lands in the catch.
            res = service.isInterReady();
        } catch (Exception e) {
            res = false;
            tip("调用[isInterReady]成功");
        }
        return res;
    }


    public static void showInter() {
        try {
            Log.i("ELVORIAProxy2.0", "showInter");
            InAppService service = JCRouter.getInstance().getInAppService();
            // The listener is chosen at every call, just before showInter, so the game's listener
            // replaces the logging one from the first call after setProxyADListener.
            if (mGameProxyADListener != null){
                service.setInterListener(mGameProxyADListener);
            } else {
                service.setInterListener(mProxyListener);
            }
            service.showInter();
        } catch (Exception e) {
            // If the lookup or setInterListener throws, showInter is never reached and no listener
            // callback fires; the tip is then the only signal.
            tip("调用[showInter]成功");
        }
    }

    // ====================================激励视频开始==============================================================================================================================

    public static boolean isRewardVideoReady() {
        boolean res;
        try {
            Log.i("ELVORIAProxy2.0", "isRewardVideoReady");
            InAppService service = JCRouter.getInstance().getInAppService();
            // Same pattern as isInterReady: a thrown exception gives false, so the game treats the
            // video as not ready.
            res = service.isRewardVideoReady();
        } catch (Exception e) {
            res = false;
            tip("调用[isRewardVideoReady]成功");
        }
        return res;
    }

    public static void showRewardVideo() {
        try {
            Log.i("ELVORIAProxy2.0", "showRewardVideo");
            InAppService service = JCRouter.getInstance().getInAppService();
            // Picks the reward-video listener the same way as showInter; the reward itself arrives
            // through onRewarded on whichever listener is installed.
            if (mGameProxyADListener != null){
                service.setRewardVideoListener(mGameProxyADListener);
            } else {
                service.setRewardVideoListener(mProxyListener);
            }
            service.showRewardVideo();
        } catch (Exception e) {
            tip("调用[showRewardVideo]成功");
        }
    }

    public static void loadNativeAd(int width, int height, final JCProxyNativeListener listener) {
        try {
            Log.i("ELVORIAProxy2.0", "loadNativeAd");
            InAppService service = JCRouter.getInstance().getInAppService();
            // Adapter that forwards each native callback to the game's listener one to one; native
            // ads use neither mGameProxyADListener nor mProxyListener. The listener argument is
            // not checked, so a null listener makes each callback throw NullPointerException when
            // the service invokes it.
            JCNativeListener nativeListener = new JCNativeListener() {
                @Override
                public void onShowNativeSuccess() {
                    listener.onShowNativeSuccess();
                }

                @Override
                public void onShowNativeFailure(String pCode, String pErrorMsg) {
                    listener.onShowNativeFailure(pCode, pErrorMsg);
                }

                @Override
                public void onRequestNativeSuccess() {
                    Log.i("ELVORIAProxy2.0", "onRequestNativeSuccess");
                    listener.onRequestNativeSuccess();
                }

                @Override
                public void onRequestNativeFailure(String pCode, String pErrorMsg) {
                    listener.onRequestNativeFailure(pCode, pErrorMsg);
                }

                @Override
                public void onRenderSuccess(View pNativeAdRenderView) {
                    Log.i("ELVORIAProxy2.0", "onRenderSuccess");
                    // The rendered View is dropped here, so the game hears that rendering
                    // succeeded but never receives the view.
                    listener.onRenderSuccess();
                }

                @Override
                public void onRenderFailure(String pCode, String pErrorMsg) {
                    listener.onRenderFailure(pCode, pErrorMsg);
                }

                @Override
                public void onNativeClose() {
                    listener.onNativeClose();
                }

                @Override
                public void onNativeClicked() {
                    listener.onNativeClicked();
                }
            };
            // width and height pass through unchanged, with no size checks made here.
            service.loadNativeAd(width, height, nativeListener);
        } catch (Exception e) {
            tip("调用[loadNativeAd]成功");
        }
    }

    public static void renderNativeAd() {
        try {
            Log.i("ELVORIAProxy2.0", "renderNativeAd");
            InAppService service = JCRouter.getInstance().getInAppService();
            service.renderNative();
        } catch (Exception e) {
            tip("调用[renderNativeAd]成功");
        }
    }

    public static void showNativeAd(int x, int y) {
        try {
            Log.i("ELVORIAProxy2.0", "showNativeAd");
            InAppService service = JCRouter.getInstance().getInAppService();
            // x and y are forwarded unchanged with no bounds check here.
            service.showNative(x, y);
        } catch (Exception e) {
            tip("调用[showNativeAd]成功");
        }
    }

    public static void destroyNativeAd() {
        try {
            Log.i("ELVORIAProxy2.0", "destroyNativeAd");
            InAppService service = JCRouter.getInstance().getInAppService();
            service.destroyNative();
        } catch (Exception e) {
            tip("调用[destroyNativeAd]成功");
        }
    }

    /**
     * 广告回调listensers
     * */
    private static JCProxyADListener mProxyListener = new JCProxyADListener() {

        /**
         * 请求banner成功回调
         */
        @Override
        public void onRequestBannerSuccess() {
            // Every callback in this fallback listener only writes one log line at error level
            // under LOGGER_TAG, for success and failure alike, and does nothing else.
            Log.e(LOGGER_TAG,"In-app request banner success.");
        }

        /**
         * 请求banner失败回调
         * @param code 错误码
         * @param msg 错误umsg
         */
        @Override
        public void onRequestBannerFailure(String code, String msg) {
            // code and msg are concatenated as given, so a null value appears as the text null in
            // the log.
            Log.e(LOGGER_TAG,"In-app request banner failure." + "【ErrCode: " + code + "=>ErrMsg: " + msg + "】");
        }

        /**
         * 展示banner成功回调
         */
        @Override
        public void onShowBannerSuccess() {
            Log.e(LOGGER_TAG,"In-app show banner success.");
        }

        /**
         * 展示banner失败回调
         * @param code 错误码
         * @param msg 错误umsg
         */
        @Override
        public void onShowBannerFailure(String code, String msg) {
            Log.e(LOGGER_TAG,"In-app show banner failure." + "【ErrCode: " + code + "=>ErrMsg: " + msg + "】");
        }

        /**
         * 刷新banner成功回调
         */
        @Override
        public void onRefreshBannerSuccess() {
            Log.e(LOGGER_TAG,"In-app refresh banner success.");
        }

        /**
         * 刷新banner失败回调
         * @param code 错误码
         * @param msg 错误umsg
         */
        @Override
        public void onRefreshBannerFailure(String code, String msg) {
            Log.e(LOGGER_TAG,"In-app refresh banner failure." + "【ErrCode: " + code + "=>ErrMsg: " + msg + "】");
        }

        /**
         * 点击banner回调
         */
        @Override
        public void onClickBanner(String adInfo) {
            Log.e(LOGGER_TAG,"In-app click banner.");
        }

        /**
         * 加载插屏成功回调
         */
        @Override
        public void onRequestInterSuccess() {
            Log.e(LOGGER_TAG,"In-app request inter success.");
        }

        /**
         * 请求插屏失败回调
         */
        @Override
        public void onRequestInterFailure(String code, String msg) {
            Log.e(LOGGER_TAG,"In-app request inter failure." + "【ErrCode: " + code + "=>ErrMsg: " + msg + "】");
        }

        /**
         * 展示插屏成功回调
         */
        @Override
        public void onShowInterSuccess() {
            Log.e(LOGGER_TAG,"In-app show inter success.");
        }

        /**
         * 展示插屏BA广告成功回调
         */
        @Override
        public void onShowInterVideoSuccess() {
            Log.e(LOGGER_TAG,"In-app show inter video success.");
        }

        /**
         * 展示插屏BA广告失败回调
         * @param code 错误码
         * @param msg 错误umsg
         */
        @Override
        public void onShowInterVideoFailure(String code, String msg) {
            Log.e(LOGGER_TAG,"In-app show inter video failure." + "【ErrCode: " + code + "=>ErrMsg: " + msg + "】");
        }

        /**
         * 展示插屏失败回调
         */
        @Override
        public void onShowInterFailure(String code, String msg) {
            Log.e(LOGGER_TAG,"In-app show inter failure." + "【ErrCode: " + code + "=>ErrMsg: " + msg + "】");
        }

        /**
         * 关闭插屏回调
         */
        @Override
        public void onClosedInter(boolean isShowFullScreenVideo) {
            // isShowFullScreenVideo is ignored, and the same line is logged either way.
            Log.e(LOGGER_TAG,"In-app close inter.");
        }

        /**
         * 点击插屏回调
         */
        @Override
        public void onClickInter() {
            Log.e(LOGGER_TAG,"In-app click inter.");
        }

        /**
         * 展示视频成功回调
         */
        @Override
        public void onShowVideoSuccess() {
            Log.e(LOGGER_TAG,"In-app show rv success.");
        }

        /**
         * 展示视频失败回调
         */
        @Override
        public void onShowVideoFailure(String code, String msg) {
            Log.e(LOGGER_TAG,"In-app show rv failure." + "【ErrCode: " + code + "=>ErrMsg: " + msg + "】");
        }

        /**
         * 视频播放结束回调
         */
        @Override
        public void onShowVideoEnd() {
            Log.e(LOGGER_TAG,"In-app show rv end.");
        }

        /**
         * 视频请求成功回调
         */
        @Override
        public void onRequestVideoSuccess() {
            Log.e(LOGGER_TAG,"In-app request rv success.");
        }

        /**
         * 视频请求失败
         * @param code 错误码
         * @param msg 错误umsg
         */

        @Override
        public void onRequestVideoFailure(String code, String msg) {
            Log.e(LOGGER_TAG,"In-app request rv failure." + "【ErrCode: " + code + "=>ErrMsg: " + msg + "】");
        }

        /**
         * 视频奖励回调
         * @param reward 是否奖励游戏币
         */
        @Override
        public void onRewarded(boolean reward) {
            // The reward flag is ignored, so nothing is granted here; a game that grants rewards
            // has to register its own listener through setProxyADListener.
            Log.e(LOGGER_TAG,"In-app rv rewarded.");
        }

        @Override
        public void onVideoClosed() {
            Log.e(LOGGER_TAG,"In-app close rv.");
        }

        @Override
        public void onVideoClick() {
            Log.e(LOGGER_TAG,"In-app click rv.");
        }
    };

    public static void loadBanner() {
        try {
            Log.i("ELVORIAProxy2.0", "loadBanner");
            InAppService service = JCRouter.getInstance().getInAppService();
            // The banner listener is set only here. showBanner, visibleBanner and goneBanner set
            // none, so a listener change made after loadBanner reaches banners only at the next
            // loadBanner.
            if (mGameProxyADListener != null){
                service.setBannerListener(mGameProxyADListener);
            } else {
                service.setBannerListener(mProxyListener);
            }
            service.loadBanner();
        } catch (Exception e) {
            tip("调用[loadBanner]成功");
        }
    }

    public static void showBanner() {
        try {
            Log.i("ELVORIAProxy2.0", "showBanner");
            InAppService service = JCRouter.getInstance().getInAppService();
            service.showBanner();
        } catch (Exception e) {
            tip("调用[showBanner]成功");
        }
    }

    public static void visibleBanner() {
        try {
            Log.i("ELVORIAProxy2.0", "visibleBanner");
            InAppService service = JCRouter.getInstance().getInAppService();
            service.visibleBanner();
        } catch (Exception e) {
            tip("调用[visibleBanner]成功");
        }
    }

    public static void goneBanner() {
        try {
            Log.i("ELVORIAProxy2.0", "goneBanner");
            InAppService service = JCRouter.getInstance().getInAppService();
            service.goneBanner();
        } catch (Exception e) {
            tip("调用[goneBanner]成功");
        }
    }

    public static String getUserId() {
        try {
            UserService service = JCRouter.getInstance().getUserService();
            return service.getUserId();
        } catch (Exception e) {
            tip("调用[getUserId]成功");
        }
        // Reached only after an exception, so "unknown" marks a failed lookup or call; a null
        // returned by the service is passed on as null.
        return "unknown";
    }


    /**
     * Shows a short toast on the tracked activity. The Application is looked up through framework
     * methods by reflection, with AppGlobals as a second attempt. It is only checked for null and
     * is not used further. If ELVORIAApplication.onCreate has not run, getInstance() throws. Called
     * from a thread without a Looper, Toast.makeText throws. In both cases the failure ends in the
     * catch below.
     */
    private static void tip(String msg) {
        try {
            Application app =
                    (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null,
                            (Object[]) null);
            if (app == null) {
                app = (Application) Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null, (Object[]) null);
            }
            Activity act = null;
            if (app != null) {
                act = ELVORIAApplication.getInstance().getCurrentActivity();
            }
            if (null != act){
                // Reads the tracked activity a second time instead of using act, and shows the
                // toast with the short duration on that activity's context.
                Toast.makeText(ELVORIAApplication.getInstance().getCurrentActivity(), msg ,Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();              //上面的方案失败的话就用下面的打印
        }
    }

    /**
     * eventPay and eventRegister are instance methods, unlike the rest of this class, so callers
     * need a ELVORIAProxy object.
     */
    public void eventPay() {
        try {
            CallbackService service = JCRouter.getInstance().getCallbackService();
            // Forwards with no arguments; any failure is reported through tip, as in the ad
            // methods.
            service.eventPay();
        } catch (Exception e) {
            tip("调用[eventPay]成功");
        }
    }

    public void eventRegister() {
        try {
            CallbackService service = JCRouter.getInstance().getCallbackService();
            service.eventRegister();
        } catch (Exception e) {
            tip("调用[eventRegister]成功");
        }
    }


    public static void trackEvent(String eventid, String params) {
        try {
            TrackService service = JCRouter.getInstance().getTrackService();
            // params must be a JSON object string, e.g. {"level":3,"mode":"hard"}. Each top-level
            // value is turned into a string with optString, giving level to "3" and mode to
            // "hard", and a nested object becomes its JSON text.
            JSONObject jsonObject = new JSONObject(params);
            // HashMap keeps no key order, so the service may see the keys in a different order
            // than they had in params.
            Map<String, String> paramsMap = new HashMap<>();
            Iterator<String> it = jsonObject.keys();
            String key = "";
            while (it.hasNext()) {
                key = it.next();
                paramsMap.put(key, jsonObject.optString(key));
            }
            service.upNormalEvent(eventid, paramsMap);
        } catch (Exception e) {
            // Invalid JSON or null params throws before upNormalEvent, so the event is not sent.
            // Unlike most other service methods here, the failure is only printed, with no toast.
            e.printStackTrace();
        }
    }


    // ====================================分包开始==============================================================================================================================

    public static void onProxyAttachBaseContext(Context pContext) {
        // Called from attachBaseContext so the secondary dex files are installed before any class
        // stored in them is loaded.
        MultiDex.install(pContext);
    }
    // ====================================分包结束==============================================================================================================================

    // ====================================application开始==============================================================================================================================
    public static void onProxyCreate(Application pApplication) {
        // Unlike the service methods, the lifecycle forwarders have no catch, so an exception from
        // JCApplicationLifecycle or JCActivityLifecycle reaches the calling framework callback.
        JCApplicationLifecycle.getInstance().onProxyCreate(pApplication);
    }

    public static void onProxyConfigurationChanged(Configuration pNewConfig) {
        JCApplicationLifecycle.getInstance().onProxyConfigurationChanged(pNewConfig);
    }

    public static void onProxyTerminate() {
        JCApplicationLifecycle.getInstance().onProxyTerminate();
    }
    // ====================================application结束==============================================================================================================================


    // ====================================activity开始==============================================================================================================================
    public static void onCreate(Bundle savedInstanceState) {
        // The activity forwarders take no Activity. The game's activity therefore has to call each
        // one from its own matching callback for JCActivityLifecycle to see that step.
        JCActivityLifecycle.getInstance().onCreate(savedInstanceState);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode, resultCode and data are passed through unchanged, including a null data
        // Intent.
        JCActivityLifecycle.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public static void onSaveInstanceState(Bundle outState) {
        JCActivityLifecycle.getInstance().onSaveInstanceState(outState);
    }

    public static void onStart() {
        JCActivityLifecycle.getInstance().onStart();
    }

    public static void onPause() {
        JCActivityLifecycle.getInstance().onPause();
    }

    public static void onResume() {
        JCActivityLifecycle.getInstance().onResume();
    }

    public static void onNewIntent(Intent newIntent) {
        JCActivityLifecycle.getInstance().onNewIntent(newIntent);
    }

    public static void onStop() {
        JCActivityLifecycle.getInstance().onStop();
    }

    public static void onDestroy() {
        JCActivityLifecycle.getInstance().onDestroy();
    }

    public static void onRestart() {
        JCActivityLifecycle.getInstance().onRestart();
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        JCActivityLifecycle.getInstance().onWindowFocusChanged(hasFocus);
    }

    public static void onBackPressed() {
        JCActivityLifecycle.getInstance().onBackPressed();
    }


    public static void onConfigurationChanged(Configuration newConfig) {
        JCActivityLifecycle.getInstance().onConfigurationChanged(newConfig);
    }

    public static void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // The arrays pass through unchanged; per the Android API, entry i of grantResults is the
        // result for permissions[i].
        JCActivityLifecycle.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }
    // ====================================activity结束==============================================================================================================================

    // === 同步游戏信息给红包服务
    public static void syncRPGameInfo(String jsonCurrGameinfo) {
        try {
            RedPackageService service = JCRouter.getInstance().getRedPackageService();
            // The game info string is forwarded without being parsed here; any exception is only
            // printed, with no toast.
            service.syncRPGameInfo(jsonCurrGameinfo);
        } catch (Exception e) {
            // 打印异常
            e.printStackTrace();
        }
    }

    // === 设置：JCRPEventListener : 红包事件回调
    public static void setJCRPEventListener(JCRpEventListener listener) {
        try {
            RedPackageService service = JCRouter.getInstance().getRedPackageService();
            // Unlike the ad listener, this one is handed to the service at once rather than at the
            // next show or load call.
            service.setJCRPEventListener(listener);
        } catch (Exception e) {
            // 打印异常
            e.printStackTrace();
        }
    }

}
