package ru.calvovel.android.feature.pdfreader;

public final class R {
    public static final class dimen {
        public static final int short_click_popup_width = 2131166460;
    }

    public static final class string {
        public static final int bookmark_delete_option = 2131955540;
        public static final int bookmark_dialog_title = 2131980453;
        public static final int bookmarks_item_empty_state = 2131980454;
        public static final int page = 2131980455;
        public static final int pdf_reader_page = 2131980456;
        public static final int pdf_reader_percent = 2131980457;
    }

    public static final class drawable {
        public static final int ic_bookmark_small_orange = 2131231275;
        public static final int ic_delete_selection = 2131231350;
        public static final int icons_settings_vector = 2131232019;
    }
}
