package ru.calvovel.android.quotes;

public final class R {

  public static final class drawable {

    public static final int bg_button_like_elevation16 = 2131230926;
    public static final int bg_button_skip_elevation16 = 2131230930;
    public static final int bg_card_elevation16 = 2131230940;
    public static final int group1 = 2131231210;
    public static final int ic_like = 2131231705;
    public static final int ic_skip = 2131231965;
  }

  public static final class layout {
    public static final int store_item_quote;
    public static final int store_random_quotes;
    public static final int store_random_quotes_body;

    static {
      store_item_quote = 2131559008;
      store_random_quotes = 2131559021;
      store_random_quotes_body = 2131559022;
    }
  }

  public static final class id {
    public static final int author_guideline;
    public static final int aux_iv_quotes_tinder_item;
    public static final int card_stack_view;
    public static final int card_view;
    public static final int item_author_book_quote;
    public static final int item_quote_text;
    public static final int item_title_book;
    public static final int left_overlay;
    public static final int like_button;
    public static final int random_quote;
    public static final int right_overlay;
    public static final int skip_button;
    public static final int tvQuotesPlaceholder;

    static {
      author_guideline = 2131361945;
      aux_iv_quotes_tinder_item = 2131361967;
      card_stack_view = 2131362185;
      card_view = 2131362186;
      item_author_book_quote = 2131362686;
      item_quote_text = 2131362699;
      item_title_book = 2131362701;
      left_overlay = 2131399757;
      like_button = 2131362845;
      random_quote = 2131363237;
      right_overlay = 2131399899;
      skip_button = 2131363533;
      tvQuotesPlaceholder = 2131363969;
    }
  }

}
