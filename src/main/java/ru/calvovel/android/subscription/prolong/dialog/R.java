package ru.calvovel.android.subscription.prolong.dialog;

public final class R {

  public static final class color {

    public static final int prolong_blue_100 = 2131100817;

    public static final int prolong_sat_gray_190 = 2131100818;
  }

  public static final class dimen {
    public static final int book_cover_size = 2131165301;

    public static final int button_corner_radius = 2131165319;

    public static final int card_book_corner_radius = 2131165324;

    public static final int prolong_subscription_bottom_sheet_max_width = 2131166393;
  }

  public static final class Id {

    public static final int aux_textViewDescriptionProlongSubscription = 2131361973;

    public static final int aux_textViewTitleProlongSubscription = 2131361974;

    public static final int buttonMore = 2131362132;

    public static final int imageViewBookCoverProlongSubscription = 2131362627;

    public static final int textViewAuthorProlongSubscription = 2131363681;

    public static final int textViewBookTitleProlongSubscription = 2131363705;

    public static final int toolbarProlongSubscription = 2131363829;
  }

  public static final class layout {

    public static final int fragment_prolong_operator_subscription_book = 2131558578;
  }

  public static final class style {

    public static final int Theme_Litres_Prolong_Subscription_Theme = 2132017969;
  }
}
