package com.taptap.sdk.moment;

import org.jetbrains.annotations.NotNull;


public final class MomentTrackerKt {
    @NotNull
    private static final String ACTION_CANCEL = "cancel";
    @NotNull
    private static final String ACTION_FAIL = "fail";
    @NotNull
    private static final String ACTION_INIT = "init";
    @NotNull
    private static final String ACTION_START = "start";
    @NotNull
    private static final String ACTION_SUCCESS = "success";
}
