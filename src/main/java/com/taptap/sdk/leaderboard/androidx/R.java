package com.taptap.sdk.leaderboard.androidx;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_empty_placeholder = 2131165445;

    public static int ic_selected = 2131165453;

    public static int selector_item_filter_category = 2131165788;

    public static int selector_item_filter_leaderboard = 2131165789;

    private drawable() {}
  }

  public static final class id {
    public static int iv_empty_icon = 2131296887;

    public static int radioButton = 2131297726;

    public static int rvLeftCategories = 2131297767;

    public static int rvRightItems = 2131297768;

    public static int selectedIndicator = 2131297794;

    public static int tvCategoryName = 2131298023;

    public static int tvOptionName = 2131298025;

    public static int tv_empty_description = 2131298049;

    public static int tv_empty_title = 2131298050;

    public static int webViewContainer = 2131298103;

    private id() {}
  }

  public static final class layout {
    public static int dialog_fragment_filter = 2131493036;

    public static int dialog_fragment_leaderboard = 2131493037;

    public static int item_filter_category_selected = 2131493040;

    public static int item_filter_leaderboard_selected = 2131493041;

    public static int leaderboard_view_empty_tips = 2131493230;

    private layout() {}
  }

  public static final class string {
    public static int empty_leaderboard_description = 2131755200;

    public static int empty_leaderboard_title = 2131755201;

    private string() {}
  }

  public static final class style {
    public static int TapSDKTheme_FullScreenTheme = 2131820805;

    private style() {}
  }
}
