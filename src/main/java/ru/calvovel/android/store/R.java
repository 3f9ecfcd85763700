package ru.calvovel.android.store;

public final class R {

    public static final class layout {
        public static final int store_all_collection_footer_main = 2131559004;
        public static final int store_all_collection_footer_main_cut = 2131559005;
        public static final int store_list_item_resizable_book = 2131559010;
        public static final int store_list_item_resizable_book_none_info = 2131559011;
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

    public static final class dimen {
        public static final int minibook_before_and_after_margin = 2131166142;
        public static final int minibook_between_item_margin = 2131166143;
        public static final int resizable_card_author_title_height = 2131166412;
        public static final int resizable_card_author_title_margin_top = 2131166413;
        public static final int resizable_card_book_title_height = 2131166414;
        public static final int resizable_card_book_title_margin_top = 2131166415;
        public static final int resizable_card_main_tab_cut_height = 2131166421;
        public static final int resizable_card_main_tab_height = 2131166422;
        public static final int resizable_card_rating_bar_height = 2131166424;
    }

    public static final class string {
        public static final int action_cancel_request = 2131955211;
        public static final int action_download = 2131955201;
        public static final int action_get_free = 2131955288;
        public static final int action_listen = 2131955200;
        public static final int action_listen_buy = 2131981001;
        public static final int action_obtain = 2131955202;
        public static final int action_read = 2131951741;
        public static final int action_read_buy = 2131981002;
        public static final int action_request = 2131955287;
        public static final int action_take_as_free = 2131955218;
        public static final int book_card_authors_etc = 2131955271;
        public static final int book_card_discount_template = 2131955277;
        public static final int book_card_rating_average_content_description = 2131955276;
        public static final int book_details_audio_version = 2131955274;
        public static final int book_list_error_check_connection_toast = 2131955210;
        public static final int book_shelves_all_books = 2131980999;
        public static final int draft_for_label = 2131955273;
        public static final int four_book_present = 2131981004;
        public static final int listen_next_book_from_sequence = 2131981005;
        public static final int listen_next_book_from_sequence_audio = 2131981006;
        public static final int listen_next_book_no_sequence = 2131981007;
        public static final int more_genres = 2131955227;
        public static final int nav_store_title_lib = 2131981008;
        public static final int pdf_for_label = 2131955272;
        public static final int subscription_catalog_description_books_by_subs = 2131981009;
        public static final int subscription_domain_default_title_switch = 2131981010;
        public static final int subscription_litres_name = 2131981011;
        public static final int text_for_label = 2131955275;
        public static final int upsale_another_author_books = 2131981012;
        public static final int upsale_not_listened_books = 2131981013;
        public static final int upsale_postponed_books = 2131981014;
        public static final int upsale_related_books = 2131981015;
        public static final int upsale_title_no_sequences = 2131981016;
        public static final int upsale_title_no_sequences_audio = 2131981017;
        public static final int upsale_title_with_sequence = 2131954943;
        public static final int upsale_title_with_sequence_audio = 2131981018;
        public static final int upsale_title_with_sequence_with_number = 2131981019;
        public static final int upsale_title_with_sequence_with_number_audio = 2131981020;
    }

    public static final class style {
        public static final int litres_subscription_full_cat_disabled = 2132018662;
        public static final int litres_subscription_full_cat_enabled = 2132018663;
        public static final int litres_subscription_subscr_cat_disabled = 2132018664;
        public static final int litres_subscription_subscr_cat_enabled = 2132018665;
    }
}
