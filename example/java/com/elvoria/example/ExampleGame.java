/*
 * Drives the plug-in from a host's side under Robolectric and prints what happens rather than
 * asserting anything. It sets up GameActivity, whose overrides pass each lifecycle call to
 * ELVORIAProxy, and walks it through save, pause, stop, restart, resume, new intent, focus,
 * configuration, permission, activity result and back. It then registers one printing listener and
 * calls ELVORIAProxy's ad, user, pay, tracking and red-package entries in turn. The banner check
 * reads that activity's content view, so the activity must still be current.
 */
package com.elvoria.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.elvoria.gameadapter.listener.JCRpEventListener;
import com.elvoria.plugin.ELVORIAApplication;
import com.elvoria.plugin.ELVORIAProxy;
import com.elvoria.plugin.listener.JCProxyADListener;
import com.elvoria.plugin.listener.JCProxyNativeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, run by Robolectric: the application comes from the manifest, a game activity
 * forwards its lifecycle, and each job of the plug-in is called once. Run with
 * mvn -q test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    /** A game listener for ads and native ads that prints each callback. */
    private static Object printingListener() {
        // One dynamic proxy implements both listener interfaces, so the same object can be cast to
        // JCProxyADListener and to JCProxyNativeListener.
        return Proxy.newProxyInstance(ExampleGame.class.getClassLoader(),
                new Class<?>[]{JCProxyADListener.class, JCProxyNativeListener.class},
                (proxy, method, args) -> {
                    // args is null for a callback with no parameters, so those print the bare
                    // name; others append the list, as in onClosedInter[false].
                    System.out.println("  game heard " + method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());

        // setup() takes the activity through create, start, postCreate, resume and visible, so it
        // is resumed and has a content view from here on.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        Activity activity = game.get();
        System.out.println("current activity: " + ELVORIAApplication.getInstance().getCurrentActivity());
        game.saveInstanceState(new Bundle()).pause().stop().restart().resume();
        game.newIntent(new Intent("com.elvoria.example.AGAIN"));
        game.windowFocusChanged(true);
        game.configurationChange(new Configuration(activity.getResources().getConfiguration()));
        // Called directly rather than after a real request; grant result 0 is
        // PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(7, new String[]{"android.permission.CAMERA"}, new int[]{0});
        Intent pick = new Intent(Intent.ACTION_PICK);
        activity.startActivityForResult(pick, 3);
        // receiveResult matches the intent started above and delivers onActivityResult with
        // request code 3 and RESULT_OK, which GameActivity passes on to the proxy.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent("picked"));
        // GameActivity tells the proxy first, then the default handling finishes the activity; the
        // calls below still use the same activity object.
        activity.onBackPressed();

        ELVORIAApplication app = ELVORIAApplication.getInstance();
        app.onConfigurationChanged(app.getResources().getConfiguration());

        Object listener = printingListener();
        ELVORIAProxy.setProxyADListener((JCProxyADListener) listener);
        System.out.println("isInterReady: " + ELVORIAProxy.isInterReady());
        ELVORIAProxy.showInter();
        System.out.println("isRewardVideoReady: " + ELVORIAProxy.isRewardVideoReady());
        ELVORIAProxy.showRewardVideo();

        // The native calls run in load, render, show, destroy order.
        ELVORIAProxy.loadNativeAd(300, 200, (JCProxyNativeListener) listener);
        ELVORIAProxy.renderNativeAd();
        ELVORIAProxy.showNativeAd(20, 40);
        ELVORIAProxy.destroyNativeAd();

        ELVORIAProxy.loadBanner();
        ELVORIAProxy.showBanner();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is taken as the last child of the content frame, so nothing may be added to
        // the content view between showBanner and this lookup.
        View banner = content.getChildAt(content.getChildCount() - 1);
        ELVORIAProxy.goneBanner();
        System.out.println("banner gone: " + (banner.getVisibility() == View.GONE));
        ELVORIAProxy.visibleBanner();
        System.out.println("banner visible: " + (banner.getVisibility() == View.VISIBLE));

        System.out.println("user id: " + ELVORIAProxy.getUserId());
        new ELVORIAProxy().eventPay();
        new ELVORIAProxy().eventRegister();
        ELVORIAProxy.trackEvent("level_up", "{\"level\":3,\"vip\":true}");
        ELVORIAProxy.syncRPGameInfo("{\"coins\":120}");
        // JCRpEventListener declares no methods, so an empty anonymous class is a complete
        // listener.
        ELVORIAProxy.setJCRPEventListener(new JCRpEventListener() {
        });

        // Renders again after destroyNativeAd has ended the native ad, then prints the text of the
        // latest toast Robolectric recorded.
        ELVORIAProxy.renderNativeAd();
        System.out.println("toast after a failed call: " + ShadowToast.getTextOfLatestToast());

        // Robolectric terminates the application after this, as a host does when it ends.
        game.pause().stop().destroy();
    }
}
