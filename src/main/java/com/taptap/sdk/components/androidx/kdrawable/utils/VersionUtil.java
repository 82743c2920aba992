package com.taptap.sdk.components.androidx.kdrawable.utils;

import androidx.annotation.ChecksSdkIntAtLeast;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0007\u00a8\u0006\u0005", d2 = {"Lcom/taptap/sdk/components/androidx/kdrawable/utils/VersionUtil;", "", "()V", "isAtLeastN", "", "tap-components-androidx_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class VersionUtil {
    @NotNull
    public static final VersionUtil INSTANCE = new VersionUtil();

    private VersionUtil() {
    }

    @ChecksSdkIntAtLeast(api = 24)
    public final boolean isAtLeastN() {
        return true;
    }
}
