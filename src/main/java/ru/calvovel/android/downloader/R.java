package ru.calvovel.android.downloader;

public final class R {

    public static final class string {
        public static final int reader_error_book_loading = 2131955488;
        public static final int download_force_dialog_resume = 2131955532;
        public static final int download_force_dialog_message = 2131955531;
        public static final int download_force_dialog_cancel = 2131955530;
        public static final int book_card_loading_text = 2131955245;
        public static final int additional_materials_app_not_found = 2131955528;
    }

    public static final class style {
        public static final int DialogStyle = 2132017489;
    }
}
