package ru.calvovel.android.store;

public final class R {

    public static final class layout {
        public static final int horizontal_book_list_placeholder = 2131558612;
    }

    public static final class color {
        public static final int btn_orange_stroke = 2131099738;
    }

    public static final class drawable {
        public static final int bg_discount_label = 2131230966;
        public static final int bg_left_light_theme_rounded_arrow_reader = 2131230984;
        public static final int bg_left_night_theme_rounded_arrow_reader = 2131230985;
        public static final int bg_right_light_theme_rounded_arrow_reader = 2131231035;
        public static final int bg_right_night_theme_rounded_arrow_reader = 2131231036;
        public static final int btn_more_books_bkg = 2131231106;
        public static final int ic_read_banner_logo = 2131231836;
    }

    public static final class id {
        public static final int progress = 2131363201;
    }
}
