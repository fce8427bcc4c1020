/*
 * Checks each job of ELVORIAProxy under Robolectric, with the application built from the manifest
 * and the services found by JCRouter. Outcomes are read in three ways: the recording listener's
 * heard list, ShadowLog messages per tag, and views in the activity's content frame. setUp gives
 * every test a freshly resumed Activity and registers the recording listener, so tests that expect
 * callbacks depend on it.
 */
package com.elvoria.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.elvoria.gameadapter.listener.JCRpEventListener;
import com.elvoria.plugin.listener.JCProxyADListener;
import com.elvoria.plugin.listener.JCProxyNativeListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * One test a job of the plug-in, run through ELVORIAProxy with the application created from the
 * manifest and the stand-in services of stubs/ loaded by JCRouter.
 */
@RunWith(RobolectricTestRunner.class)
public class ELVORIAProxyTest {

    /**
     * Each entry is the method name followed by Arrays.toString of its arguments with no space, so
     * onClosedInter(false) records onClosedInter[false] and a call with no arguments records just
     * the name.
     */
    private final List<String> heard = new ArrayList<>();
    private final Object gameListener = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{JCProxyADListener.class, JCProxyNativeListener.class},
            (proxy, method, args) -> heard.add(method.getName() + (args == null ? "" : Arrays.toString(args))));
    private ActivityController<Activity> game;

    @Before
    public void setUp() {
        // A plain Activity, set up to resumed before each test; lastContentChild reads this
        // activity's content frame.
        game = Robolectric.buildActivity(Activity.class).setup();
        ELVORIAProxy.setProxyADListener((JCProxyADListener) gameListener);
    }

    private static List<String> logs(String tag) {
        List<String> res = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) res.add(item.msg);
        return res;
    }

    private View lastContentChild() {
        ViewGroup content = game.get().findViewById(android.R.id.content);
        // Takes the last child, which is where addContentView puts a newly shown view.
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void appStartCreatesApplicationFromManifestAndTracksCurrentActivity() {
        ELVORIAApplication app = ELVORIAApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        // Creating the application must log Installing application under tag MultiDex and report
        // onProxyCreate with the application under tag StubAnalytics.
        assertTrue(logs("MultiDex").contains("Installing application"));
        assertTrue(logs("StubAnalytics").contains("onProxyCreate [" + app + "]"));
        assertSame(game.get(), app.getCurrentActivity());
        // create() alone makes the other activity current, and pausing game does not take that
        // back; only resuming game does.
        Activity other = Robolectric.buildActivity(Activity.class).create().get();
        assertSame(other, app.getCurrentActivity());
        game.pause();
        assertSame(other, app.getCurrentActivity());
        game.resume();
        assertSame(game.get(), app.getCurrentActivity());
    }

    @Test
    public void applicationLifecycleReachesServices() {
        // Clears earlier logs so the list holds only these two calls, in order; each message is
        // the method name, a space and its argument list.
        ShadowLog.clear();
        Configuration config = new Configuration();
        ELVORIAApplication.getInstance().onConfigurationChanged(config);
        ELVORIAApplication.getInstance().onTerminate();
        assertEquals(Arrays.asList("onProxyConfigurationChanged [" + config + "]", "onProxyTerminate []"),
                logs("StubAnalytics"));
    }

    @Test
    public void activityForwardersReachServicesWithTheirArguments() {
        ShadowLog.clear();
        Bundle state = new Bundle();
        state.putString("level", "7");
        Intent intent = new Intent("again");
        Configuration config = new Configuration();
        // Calls go straight to ELVORIAProxy, not through an activity, so the expected list follows
        // this call order exactly.
        ELVORIAProxy.onCreate(state);
        ELVORIAProxy.onActivityResult(1, 2, intent);
        ELVORIAProxy.onSaveInstanceState(state);
        ELVORIAProxy.onStart();
        ELVORIAProxy.onPause();
        ELVORIAProxy.onResume();
        ELVORIAProxy.onNewIntent(intent);
        ELVORIAProxy.onStop();
        ELVORIAProxy.onDestroy();
        ELVORIAProxy.onRestart();
        ELVORIAProxy.onWindowFocusChanged(true);
        ELVORIAProxy.onBackPressed();
        ELVORIAProxy.onConfigurationChanged(config);
        ELVORIAProxy.onRequestPermissionResult(5, new String[]{"camera"}, new int[]{0});
        assertEquals(Arrays.asList("onCreate [" + state + "]", "onActivityResult [1, 2, " + intent + "]",
                "onSaveInstanceState [" + state + "]", "onStart []", "onPause []", "onResume []",
                "onNewIntent [" + intent + "]", "onStop []", "onDestroy []", "onRestart []",
                "onWindowFocusChanged [true]", "onBackPressed []", "onConfigurationChanged [" + config + "]",
                "onRequestPermissionResult [5, [camera], [0]]"), logs("StubAnalytics"));
    }

    @Test
    public void interstitialReachesGameListenerOrProxyLoggerWhenNoneIsSet() {
        assertTrue(ELVORIAProxy.isInterReady());
        ELVORIAProxy.showInter();
        // Showing reports success, then a close with false, and readiness stays true afterwards.
        assertEquals(Arrays.asList("onShowInterSuccess", "onClosedInter[false]"), heard);
        assertTrue(ELVORIAProxy.isInterReady());

        // With no listener the callbacks don't reach heard, and the proxy logs under tag JCProxy
        // instead.
        ELVORIAProxy.setProxyADListener(null);
        ELVORIAProxy.showInter();
        assertEquals(2, heard.size());
        assertTrue(logs("JCProxy").contains("In-app show inter success."));
    }

    @Test
    public void rewardedVideoRewardsTheGame() {
        assertTrue(ELVORIAProxy.isRewardVideoReady());
        ELVORIAProxy.showRewardVideo();
        // The reward must come after the video ends and before it closes.
        assertEquals(Arrays.asList("onShowVideoSuccess", "onShowVideoEnd", "onRewarded[true]", "onVideoClosed"), heard);
    }

    @Test
    public void nativeAdGameListenerHearsRequestRenderShowAndClose() {
        ELVORIAProxy.loadNativeAd(300, 200, (JCProxyNativeListener) gameListener);
        ELVORIAProxy.renderNativeAd();
        ELVORIAProxy.showNativeAd(20, 40);
        ELVORIAProxy.destroyNativeAd();
        // These entries carry no argument lists, so the native callbacks recorded here were called
        // with none.
        assertEquals(Arrays.asList("onRequestNativeSuccess", "onRenderSuccess", "onShowNativeSuccess", "onNativeClose"), heard);
    }

    @Test
    public void bannerShowsAndTurnsGoneAndVisible() {
        ELVORIAProxy.loadBanner();
        ELVORIAProxy.showBanner();
        assertEquals(Arrays.asList("onRequestBannerSuccess", "onShowBannerSuccess"), heard);
        View banner = lastContentChild();
        ELVORIAProxy.goneBanner();
        assertEquals(View.GONE, banner.getVisibility());
        ELVORIAProxy.visibleBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void userIdIsKeptAcrossCalls() {
        String userId = ELVORIAProxy.getUserId();
        // Parsing the id and printing it back must give the same text, so it is a UUID in
        // canonical lowercase form.
        assertEquals(userId, UUID.fromString(userId).toString());
        assertEquals(userId, ELVORIAProxy.getUserId());
    }

    @Test
    public void payAndRegisterCallbacksReachTheService() {
        // Pay and register are instance methods, so each is called on a new ELVORIAProxy.
        new ELVORIAProxy().eventPay();
        new ELVORIAProxy().eventRegister();
        assertEquals(Arrays.asList("eventPay", "eventRegister"), logs("StubAttribution"));
    }

    @Test
    public void trackEventSendsValuesAsStringsAndNothingForTextThatIsNoObject() {
        ShadowLog.clear();
        // A JSON array is not an object, so nothing is tracked and nothing is logged.
        ELVORIAProxy.trackEvent("not_object", "[1, 2]");
        assertTrue(logs("StubAnalytics").isEmpty());
        ELVORIAProxy.trackEvent("level_up", "{\"level\":3,\"pet\":{\"id\":1}}");
        List<String> sent = logs("StubAnalytics");
        assertEquals(1, sent.size());
        // The message is the event id, a space and a list holding the map; values appear as
        // key=value text, the number as 3 and the nested object as its JSON text.
        assertTrue(sent.get(0), sent.get(0).startsWith("level_up [{"));
        assertTrue(sent.get(0).contains("level=3") && sent.get(0).contains("pet={\"id\":1}"));
    }

    @Test
    public void redPackageGetsGameInfoAndListener() {
        JCRpEventListener listener = new JCRpEventListener() {
        };
        ELVORIAProxy.syncRPGameInfo("{\"coins\":120}");
        ELVORIAProxy.setJCRPEventListener(listener);
        // The service must log the raw JSON and then the listener object it was given, in call
        // order.
        assertEquals(Arrays.asList("game info {\"coins\":120}", "listener " + listener), logs("StubRedPackage"));
    }

    @Test
    public void failingServiceCallShowsToastOnCurrentActivity() {
        // No loadNativeAd comes before this call in this test; the toast text must match exactly,
        // and it must be the only toast shown.
        ELVORIAProxy.renderNativeAd();
        assertEquals("调用[renderNativeAd]成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
