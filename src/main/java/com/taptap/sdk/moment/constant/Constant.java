package com.taptap.sdk.moment.constant;

import org.jetbrains.annotations.NotNull;


public final class Constant {
    public static final int CALLBACK_CODE_ClOSE_CANCEL = 50000;
    public static final int CALLBACK_CODE_ClOSE_CONFIRM = 50100;
    public static final int CALLBACK_CODE_GET_NOTICE_FAIL = 20100;
    public static final int CALLBACK_CODE_GET_NOTICE_SUCCESS = 20000;
    public static final int CALLBACK_CODE_INIT_SUCCESS = 40000;
    public static final int CALLBACK_CODE_LOGIN_SUCCESS = 60000;
    public static final int CALLBACK_CODE_MOMENT_APPEAR = 30000;
    public static final int CALLBACK_CODE_MOMENT_DISAPPEAR = 30100;
    public static final int CALLBACK_CODE_ON_RESUME = 600;
    public static final int CALLBACK_CODE_ON_STOP = 500;
    public static final int CALLBACK_CODE_PUBLISH_CANCEL = 10200;
    public static final int CALLBACK_CODE_PUBLISH_FAIL = 10100;
    public static final int CALLBACK_CODE_PUBLISH_SUCCESS = 10000;
    public static final int CALLBACK_CODE_SCENE_EVENT = 70000;
    @NotNull
    public static final String EMPTY_STRING = "";
    @NotNull
    public static final Constant INSTANCE = new Constant();
    public static final int MOMENT_TYPE_COMMON = 0;
    public static final int MOMENT_TYPE_PUBLISH_CONTENT = 1;
    public static final int MOMENT_TYPE_PUBLISH_VIDEO = 2;
    public static final int MOMENT_TYPE_SCENE_ENTRY = 4;
    public static final int MOMENT_TYPE_USER_DOMAIN = 3;
    @NotNull
    public static final String PAGE_SCENE_ID_EXTRA_PARAM = "scene_id";
    @NotNull
    public static final String PAGE_SHORT_CUT = "tap://moment/scene/";
    @NotNull
    public static final String PAGE_USER = "tap://moment/user/";
    @NotNull
    public static final String PAGE_USER_ID_EXTRA_PARAM = "user_id";
    @NotNull
    public static final String TAP_MOMENT_APPEAR_ACTION = "appear.moment.taptap.action";
    @NotNull
    public static final String TAP_MOMENT_CLOSE_CANCEL_ACTION = "close_cancel.moment.taptap.action";
    @NotNull
    public static final String TAP_MOMENT_CLOSE_CONFIRM_ACTION = "close_confirm.moment.taptap.action";
    @NotNull
    public static final String TAP_MOMENT_DISAPPEAR_ACTION = "disappear.moment.taptap.action";
    @NotNull
    public static final String TAP_MOMENT_LOGIN_SUCCESS_ACTION = "login_success.moment.taptap.action";
    @NotNull
    public static final String TAP_MOMENT_PUBLISH_CANCEL_ACTION = "publish_cancel.moment.taptap.action";
    @NotNull
    public static final String TAP_MOMENT_PUBLISH_FAIL_ACTION = "publish_fail.moment.taptap.action";
    @NotNull
    public static final String TAP_MOMENT_PUBLISH_SUCCESS_ACTION = "publish_success.moment.taptap.action";
    @NotNull
    public static final String TAP_MOMENT_SCENE_EVENT_ACTION = "scene_event.moment.taptap.action";

    private Constant() {
    }
}
