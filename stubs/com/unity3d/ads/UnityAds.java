// Stand-in for the Unity Ads SDK, which is not served: only the members this app calls.
// No ad is ever ready here, so show is never reached from the games.
package com.unity3d.ads;

import android.app.Activity;

import java.util.LinkedHashSet;
import java.util.Set;

public final class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, SHOW_ERROR }

    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();

    private UnityAds() {}

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    /**
     * Unlike Unity Ads, no listener is ever called.
     */
    public static void initialize(Activity activity, String gameId, boolean testMode) {}

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {}
}
