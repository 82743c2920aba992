// Stand-in for the ad SDK's auto-loading rewarded video: no network; a placement loads on the main thread
// when ATSDK has an app id and key, and a shown ad plays its events at once, then the placement reloads.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ATRewardVideoAutoAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new CopyOnWriteArraySet<>();
    private static ATRewardVideoAutoLoadListener loadListener;

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        loadListener = listener;
        for (String placementId : placementIds) {
            load(placementId);
        }
    }

    public static boolean isAdReady(String placementId) {
        return loaded.contains(placementId);
    }

    public static void show(Activity activity, String placementId, String scenario, ATRewardVideoAutoEventListener listener) {
        MAIN.post(() -> {
            ATAdInfo info = new ATAdInfo(placementId, scenario);
            if (!loaded.remove(placementId)) {
                listener.onRewardedVideoAdPlayFailed(new AdError("4001", "no ad loaded for " + placementId), info);
                return;
            }
            ATSDK.log("show " + info);
            // Only start, end, reward and close are sent here, so onRewardedVideoAdPlayClicked is
            // never called by this stub, while the SDK calls it when the player taps the ad.
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
            load(placementId);
        });
    }

    private static void load(String placementId) {
        MAIN.post(() -> {
            if (ATSDK.isInitialized()) {
                loaded.add(placementId);
                ATSDK.log("loaded " + placementId);
                loadListener.onRewardVideoAutoLoaded(placementId);
            } else {
                loadListener.onRewardVideoAutoLoadFail(placementId, new AdError("2002", "ATSDK not initialised with an app id and key"));
            }
        });
    }
}
