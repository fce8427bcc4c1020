/*
 * Finds one implementation of each of the five service interfaces through ServiceLoader and hands
 * them out by type. The single router is made on the first getInstance call, and all five lookups
 * run then, during construction; later calls reuse the same objects. getServices lets the
 * lifecycle dispatchers find which loaded services also implement a listener interface.
 */
package com.elvoria.router;

import com.elvoria.router.service.CallbackService;
import com.elvoria.router.service.InAppService;
import com.elvoria.router.service.RedPackageService;
import com.elvoria.router.service.TrackService;
import com.elvoria.router.service.UserService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Holds one implementation of each service, loaded with ServiceLoader from the modules'
 * META-INF/services files when the router is first used. A service with no implementation is null.
 */
public class JCRouter {

    private static JCRouter mInstance = null;

    private final InAppService mInAppService = load(InAppService.class);
    private final UserService mUserService = load(UserService.class);
    private final CallbackService mCallbackService = load(CallbackService.class);
    private final TrackService mTrackService = load(TrackService.class);
    private final RedPackageService mRedPackageService = load(RedPackageService.class);

    private JCRouter() {
    }

    /**
     * synchronized so two threads arriving first at once don't each build a router and load every
     * service twice.
     */
    public static synchronized JCRouter getInstance() {
        if (mInstance == null) {
            mInstance = new JCRouter();
        }
        return mInstance;
    }

    private static <T> T load(Class<T> type) {
        // Uses the router's own class loader, not the thread's context loader; only the first
        // provider found is kept, and none found gives null.
        Iterator<T> it = ServiceLoader.load(type, JCRouter.class.getClassLoader()).iterator();
        return it.hasNext() ? it.next() : null;
    }

    public InAppService getInAppService() {
        return mInAppService;
    }

    public UserService getUserService() {
        return mUserService;
    }

    public CallbackService getCallbackService() {
        return mCallbackService;
    }

    public TrackService getTrackService() {
        return mTrackService;
    }

    public RedPackageService getRedPackageService() {
        return mRedPackageService;
    }

    /**
     * The loaded services that are also of the given type, each once.
     */
    public <T> List<T> getServices(Class<T> type) {
        List<T> res = new ArrayList<>();
        // This order fixes the order listeners are called in: ads, user, callback, track, red
        // package.
        Object[] services = {mInAppService, mUserService, mCallbackService, mTrackService, mRedPackageService};
        for (Object service : services) {
            // isInstance is false for null, so absent services drop out; contains compares with
            // equals, so an object held in two fields is added once.
            if (type.isInstance(service) && !res.contains(service)) {
                res.add(type.cast(service));
            }
        }
        return res;
    }
}
