package ru.calvovel.android.reader.uikit;

public final class R {
    public static final class drawable {
        public static final int ic_reader_back = 2131231840;
        public static final int ic_reader_bar_bookmark = 2131231841;
        public static final int ic_reader_bar_bookmark_active = 2131231842;
        public static final int ic_reader_bar_settings = 2131231843;
        public static final int ic_reader_bar_toc = 2131231844;
        public static final int ic_reader_bookmark_delete = 2131231845;
        public static final int ic_reader_horizontal_more = 2131231846;
        public static final int ic_reader_menu_book_info = 2131231848;
        public static final int ic_reader_menu_search = 2131231849;
        public static final int ic_reader_menu_share = 2131231850;
        public static final int ic_reader_menu_toc = 2131231851;
        public static final int ic_reader_quotes_download_all = 2131231852;
        public static final int ic_reader_quotes_menu_add = 2131231853;
        public static final int ic_reader_quotes_menu_delete = 2131231854;
        public static final int ic_reader_quotes_menu_share = 2131231855;
        public static final int ic_reader_search = 2131231856;
        public static final int ic_reader_selection_color_picker = 2131231857;
        public static final int ic_reader_selection_copy = 2131231858;
        public static final int ic_reader_selection_delete = 2131231859;
        public static final int ic_reader_selection_edit = 2131231860;
        public static final int ic_reader_selection_quote_add = 2131231861;
        public static final int ic_reader_settings_brightness = 2131231865;
        public static final int ic_reader_settings_dec = 2131231866;
        public static final int ic_reader_settings_inc = 2131231867;
        public static final int ic_reader_settings_interval_stroke = 2131231868;
        public static final int ic_reader_settings_paddings = 2131231869;
        public static final int ic_reader_settings_reset = 2131231870;
        public static final int ic_reader_tts_pause = 2131231876;
        public static final int ic_reader_tts_play = 2131231877;
    }

}
