package ru.calvovel.android.get.book;

public final class R {

    public static final class string {
        public static final int catalit_failed_connection = 2132016692;
        public static final int dialog_min_age_alert = 2132016812;
        public static final int four_book_error_add_art = 2131980985;
        public static final int four_book_error_art = 2131980986;
        public static final int four_book_error_expensive = 2131980987;
        public static final int four_book_no_active_offers = 2131980988;
        public static final int payment_failed_error_already_bought = 2131984137;
        public static final int payment_failed_error_authorization = 2131984101;
        public static final int payment_failed_error_connection = 2131955458;
        public static final int payment_failed_title = 2132016781;
        public static final int purchase_book_update_error = 2131984139;
        public static final int purchase_book_unknown_error2 = 2131980419;
        public static final int purchase_user_update_error = 2131984102;
        public static final int purchase_user_update_unknown_error = 2131980436;
        public static final int redirect_error_book_id = 2131980989;
        public static final int tts_get_error_invalid_art = 2131980990;
    }
}
