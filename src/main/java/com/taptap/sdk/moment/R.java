package com.taptap.sdk.moment;

public final class R {

    private R() {
    }

    public static final class anim {

        private anim() {
        }

        public static int ttos_moment_in_bottom = 2130772057;
        public static int ttos_moment_out_bottom = 2130772058;
    }

    public static final class color {

        private color() {
        }

        public static int moment_browser_load_failed_message = 2131034256;
        public static int moment_security_jump_alert_message = 2131034257;
        public static int moment_security_jump_alert_title = 2131034258;
        public static int tapMomentBlack = 2131034354;
        public static int ttos_moment_black = 2131034522;
        public static int ttos_moment_font = 2131034523;
        public static int ttos_moment_white = 2131034524;
    }

    public static final class dimen {

        private dimen() {
        }

        public static int ttos_moment_fragment_browser_button_margin = 2131100155;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int error_background = 2131165439;
        public static int ic_refresh = 2131165452;
        public static int network_error = 2131165712;
        public static int tds_common_alert_negative_gray_bg = 2131165871;
        public static int tds_common_alert_positive_bg = 2131165872;
        public static int tds_common_bg_white_radius_8dp = 2131165873;
        public static int tds_common_permission_alert_bg = 2131165874;
        public static int tds_common_permission_close = 2131165875;
        public static int tds_common_permission_negative_bg = 2131165876;
        public static int tds_common_permission_positive_bg = 2131165877;
        public static int ttos_moment_action_sheet = 2131166039;
        public static int ttos_moment_alert_bg = 2131166040;
        public static int ttos_moment_alert_close = 2131166041;
        public static int ttos_moment_alert_negative_bg = 2131166042;
        public static int ttos_moment_alert_positive_bg = 2131166043;
        public static int ttos_moment_back = 2131166044;
        public static int ttos_moment_browser_back = 2131166045;
        public static int ttos_moment_browser_close = 2131166046;
        public static int ttos_moment_browser_network_error = 2131166047;
        public static int ttos_moment_browser_reload = 2131166048;
        public static int ttos_moment_close = 2131166049;
        public static int ttos_moment_close_normal = 2131166050;
        public static int ttos_moment_close_pressed = 2131166051;
        public static int ttos_moment_download = 2131166052;
        public static int ttos_moment_indicator_bg = 2131166053;
        public static int ttos_moment_loading = 2131166054;
        public static int ttos_moment_permission_close = 2131166055;
        public static int ttos_moment_permission_top = 2131166056;
        public static int ttos_moment_security_jump_alert_content_close = 2131166057;
    }

    public static final class id {

        private id() {
        }

        public static int back = 2131296640;
        public static int bt_permission_cancel = 2131296692;
        public static int bt_permission_ok = 2131296693;
        public static int close = 2131296719;
        public static int iv_alert_close = 2131296882;
        public static int iv_permission_close = 2131296888;
        public static int ll_container = 2131297598;
        public static int ll_root = 2131297602;
        public static int loadFailedLayout = 2131297604;
        public static int loading = 2131297605;
        public static int moment_container = 2131297616;
        public static int moment_fg_container = 2131297617;
        public static int reload = 2131297731;
        public static int reloadIcon = 2131297732;
        public static int reloadMessage = 2131297733;
        public static int rl_permission_top = 2131297757;
        public static int root = 2131297759;
        public static int titleBar = 2131297971;
        public static int tv_alert_button_container = 2131298028;
        public static int tv_alert_container = 2131298029;
        public static int tv_alert_content = 2131298030;
        public static int tv_alert_negative = 2131298031;
        public static int tv_alert_positive = 2131298032;
        public static int tv_alert_title = 2131298033;
        public static int tv_bottom_cancel = 2131298040;
        public static int tv_negative = 2131298057;
        public static int tv_permission_content = 2131298058;
        public static int tv_permission_title = 2131298060;
        public static int tv_positive = 2131298061;
        public static int webView = 2131298102;
        public static int webview = 2131298106;
    }

    public static final class layout {

        private layout() {
        }

        public static int tds_common_permission_forward_setting = 2131493356;
        public static int tds_common_view_alert = 2131493357;
        public static int ttos_moment_activity_container = 2131493367;
        public static int ttos_moment_dialog_alert = 2131493368;
        public static int ttos_moment_dialog_bottom_sheet = 2131493369;
        public static int ttos_moment_fragment_browser = 2131493370;
        public static int ttos_moment_fragment_moment = 2131493371;
        public static int ttos_moment_security_jump_alert_content = 2131493372;
    }

    public static final class string {

        private string() {
        }

        public static int moment_browser_load_failed_message = 2131755249;
        public static int moment_dialog_cancel = 2131755250;
        public static int moment_dialog_confirm = 2131755251;
        public static int moment_dialog_content = 2131755252;
        public static int moment_dialog_title = 2131755253;
        public static int moment_load_fail_hint = 2131755254;
        public static int moment_permission_intent_confirm = 2131755255;
        public static int moment_permission_intent_reason = 2131755256;
        public static int moment_permission_intent_title = 2131755257;
        public static int moment_permission_tip_confirm = 2131755258;
        public static int moment_permission_tip_reason = 2131755259;
        public static int moment_permission_tip_title = 2131755260;
        public static int moment_save_fail = 2131755261;
        public static int moment_save_image = 2131755262;
        public static int moment_save_success = 2131755263;
        public static int moment_security_jump_alert_message = 2131755264;
        public static int moment_security_jump_alert_title = 2131755265;
    }

    public static final class style {

        private style() {
        }

        public static int BottomSheetStyle = 2131820742;
        public static int Theme_Tap_Light_NoActionBar = 2131820941;
        public static int com_taptap_sdk_moment_alert_dialog_style = 2131821100;
        public static int dialog = 2131821104;
        public static int dialog_fragment_animation = 2131821105;
        public static int layout_width_max_335dp = 2131821111;
        public static int tds_common_permission_dialog = 2131821147;
    }
}
