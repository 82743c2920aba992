package com.taptap.sdk.moment.legacy.utils;

import android.content.Context;

/**
 * Keeps the application context the moment page is started from.
 */
public final class TapTapMomentPlatform {

    private static Context sContext;

    private TapTapMomentPlatform() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
