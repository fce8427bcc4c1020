/*
 * Keeps a static weak reference to the running application and tracks the most recently created,
 * started or resumed activity. It passes each framework lifecycle step to ELVORIAProxy. The order
 * matters: attachBaseContext passes the base context on before anything else runs. onCreate stores
 * the instance before calling onProxyCreate and registering the activity callbacks, so getInstance
 * works from that point on.
 */
package com.elvoria.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Forwards application lifecycle events to ELVORIAProxy and tracks the latest activity so that
 * ELVORIAProxy can show toasts on it.
 */
public class ELVORIAApplication extends Application{
    /**
     * 保留application实例
     * */
    private static WeakReference<ELVORIAApplication> mInstance = null;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Application 初始化前调用
        ELVORIAProxy.onProxyAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Before this assignment mInstance is null and getInstance throws NullPointerException;
        // afterwards getInstance returns null only if the application object has been collected.
        mInstance = new WeakReference<>(this);
        ELVORIAProxy.onProxyCreate(this);
        initGlobeActivity();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ELVORIAProxy.onProxyConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ELVORIAProxy.onProxyTerminate();
    }

    /**
     * Strong reference updated by the callbacks below. The pause, stop and destroy callbacks are
     * empty, so it keeps pointing at the last activity seen even after that activity finishes.
     */
    private Activity currActivity = null;
    private void initGlobeActivity() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                currActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public static ELVORIAApplication getInstance(){
        return mInstance.get();
    }

    public Activity getCurrentActivity(){
        return currActivity;
    }
}
