/*
 * Provides a singleton with an API level check for Android 7.0 (API 24).
 */
package com.taptap.sdk.components.androidx.kdrawable.utils;

import androidx.annotation.ChecksSdkIntAtLeast;

import org.jetbrains.annotations.NotNull;


public final class VersionUtil {
    @NotNull
    public static final VersionUtil INSTANCE = new VersionUtil();

    private VersionUtil() {
    }

    /**
     * Returns true unconditionally, and the annotation lets lint treat callers as guarded for API
     * 24.
     */
    @ChecksSdkIntAtLeast(api = 24)
    public final boolean isAtLeastN() {
        return true;
    }
}
