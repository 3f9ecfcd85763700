package ru.calvovel.android.customdebug.logs;

public final class R {
    public static final class string {
        public static final int debug_logs_export_done = 2131955251;
        public static final int title_debug_logs_screen = 2131954895;
        public static final int debug_logs_all_sources = 2131952616;
        public static final int debug_logs_empty = 2131952617;
        public static final int debug_logs_export_button = 2131952618;
        public static final int debug_logs_export_empty = 2131952619;
        public static final int debug_logs_export_error = 2131952620;
        public static final int debug_logs_export_success = 2131952621;
        public static final int debug_logs_file_name = 2131952622;
        public static final int debug_logs_refresh_button = 2131952623;
        public static final int debug_logs_search_hint = 2131952624;
    }
}
