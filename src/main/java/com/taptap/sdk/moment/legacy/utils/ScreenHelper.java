package com.taptap.sdk.moment.legacy.utils;

import android.view.View;
import android.view.Window;

public final class ScreenHelper {

    private ScreenHelper() {
    }

    /**
     * Hides the status and navigation bars of the window; a swipe shows them for a moment.
     */
    public static void fullScreenImmersive(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
