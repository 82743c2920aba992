package com.taptap.sdk.profile;

public final class R {
  private R() {}

  public static final class dimen {
    public static int tap_web_progress_height = 0x7f0601ed;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_user_profile = 0x7f0700de;

    public static int ic_achievement = 0x7f070102;

    public static int icon_user_profile_relation_chat = 0x7f070112;

    public static int icon_user_profile_relation_followed = 0x7f070113;

    public static int icon_user_profile_relation_game = 0x7f070114;

    public static int profile_tap_logo = 0x7f07021d;

    private drawable() {}
  }

  public static final class id {
    public static int adapter = 0x7f09004f;

    public static int adapter_item = 0x7f090050;

    public static int adapter_recyclerView = 0x7f090051;

    public static int list_adapter_binding = 0x7f09053b;

    private id() {}
  }
}
