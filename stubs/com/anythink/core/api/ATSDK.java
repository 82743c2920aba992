// Stand-in for the ad SDK's entry point: no ad network is reached; it records the app id and key that
// the stand-in rewarded-video ads need to load, and answers the device queries from this device.
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

public class ATSDK {
    private static final String TAG = "ATSDK";
    private static String appId;
    private static String appKey;
    private static boolean networkLogDebug;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
        log("init " + appId);
    }

    /** True once init has been given an app id and key. */
    public static boolean isInitialized() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    /** Logs the stand-in's ad events when network logging is on. */
    public static void log(String message) {
        if (networkLogDebug) {
            Log.d(TAG, message);
        }
    }

    public static String getSDKVersionName() {
        return "stand-in 1.0";
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo("model: " + Build.MODEL + ", android: " + Build.VERSION.RELEASE);
    }
}
