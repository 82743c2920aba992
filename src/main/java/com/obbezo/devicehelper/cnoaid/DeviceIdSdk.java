package com.obbezo.devicehelper.cnoaid;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import standin.deviceid.VendorIdProvider;

/**
 * Reads device identifiers: the platform's own (Android ID, IMEI, serial) and the vendor id provider's
 * (OAID, VAID, AAID, UDID). Provider ids need init first; before it they are null. The last OAID read and
 * the requested UDID are kept: getOaidCached and getUdid return them without asking the provider.
 */
public final class DeviceIdSdk {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile Application application;

    private static volatile String oaid;

    private static volatile String udid;

    private DeviceIdSdk() {
    }

    /**
     * Keeps the application, then reads and keeps the OAID on the main thread and tells the callback.
     * isXiaoMiCnt is a vendor-specific switch the stand-in provider has no use for.
     */
    public static void init(Application app, boolean isXiaoMiCnt, InitCallback callback) {
        application = app;
        MAIN.post(() -> {
            getOaid();
            if (callback != null) {
                callback.onReady();
            }
        });
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        if (!canReadPhoneState(context)) {
            return null;
        }
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
        } catch (SecurityException e) {
            // Android 10 and later keep the IMEI from ordinary apps even with the permission.
            return null;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerial(Context context) {
        if (!canReadPhoneState(context)) {
            return null;
        }
        try {
            return Build.getSerial();
        } catch (SecurityException e) {
            // As for the IMEI.
            return null;
        }
    }

    public static String getOaid() {
        String id = providerId(VendorIdProvider.OAID);
        if (id != null) {
            oaid = id;
        }
        return id;
    }

    public static String getOaidCached() {
        return oaid;
    }

    public static String getVaid() {
        return providerId(VendorIdProvider.VAID);
    }

    public static String getAaid() {
        return providerId(VendorIdProvider.AAID);
    }

    public static String getUdid() {
        return udid;
    }

    /**
     * Asks the provider for a UDID on the main thread, keeps it and reports it to the callback.
     */
    public static void requestUdid(Context context, IdCallback callback) {
        MAIN.post(() -> {
            try {
                udid = VendorIdProvider.getId(context.getApplicationContext(), VendorIdProvider.UDID);
            } catch (RuntimeException e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(udid);
        });
    }

    private static String providerId(String kind) {
        Application app = application;
        return app == null ? null : VendorIdProvider.getId(app, kind);
    }

    private static boolean canReadPhoneState(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
