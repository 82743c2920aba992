package com.taptap.sdk.moment;

import org.jetbrains.annotations.NotNull;


public final class TapMomentApiKt {
    @NotNull
    private static final String HOST_CN = "api-china.example";
    @NotNull
    private static final String HOST_IO = "api-global.example";
    @NotNull
    private static final String HOST_RND_CN = "test-china.example";
    @NotNull
    private static final String HOST_RND_IO = "test-global.example";
}
