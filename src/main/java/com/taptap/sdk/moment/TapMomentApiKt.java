package com.taptap.sdk.moment;

import c2.d_2;

import kotlin.i0_2;

@i0_2(d1 = {"\0\n\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\"\u000e\u0010\0\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0002\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0003\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0004\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005"}, d2 = {"HOST_CN", "", "HOST_IO", "HOST_RND_CN", "HOST_RND_IO", "tap-moment_release"}, k = 2, mv = {1, 5, 1}, xi = 48)
public final class TapMomentApiKt {
    @d_2
    private static final String HOST_CN = "api-china.example";
    @d_2
    private static final String HOST_IO = "api-global.example";
    @d_2
    private static final String HOST_RND_CN = "test-china.example";
    @d_2
    private static final String HOST_RND_IO = "test-global.example";
}
