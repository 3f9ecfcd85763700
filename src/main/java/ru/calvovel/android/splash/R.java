package ru.calvovel.android.splash;

public final class R {
    public static final class array {
        public static final int settings_languages_interface = 2130903054;
    }

    public static final class bool {
        public static final int enable_light_theme_bottom_navigation_bar = 2131034115;
    }

    public static final class color {
        public static final int black = 2131099701;

        public static final int rebranding_splash_background = 2131100823;

        public static final int white = 2131100986;
    }

    public static final class dimen {
        public static final int dialog_choose_lang_width = 2131165402;

        public static final int dialog_discount_main_but_margin_top = 2131165403;

        public static final int margin_dialog_text_choose_lang_lr = 2131166090;
    }

    public static final class drawable {
        public static final int country_az = 2131231158;

        public static final int country_de = 2131231159;

        public static final int country_et = 2131231160;

        public static final int country_gb = 2131231161;

        public static final int country_lt = 2131231162;

        public static final int country_lv = 2131231163;

        public static final int country_pl = 2131231164;

        public static final int country_ru = 2131231165;

        public static final int ic_launcher_background = 2131231698;

        public static final int ic_launcher_foreground = 2131231699;

        public static final int ic_launcher_foreground_monochrome = 2131231700;

        public static final int ic_launcher_foreground_monochrome_stage = 2131231701;

        public static final int ic_launcher_foreground_stage = 2131231702;

        public static final int ic_logo_splash = 2131231722;

        public static final int ic_my_books = 2131231751;

        public static final int ic_my_books_active = 2131231752;

        public static final int ic_notification_sm = 2131231765;

        public static final int ic_read_banner_logo = 2131231836;

        public static final int img_languages = 2131232025;
    }

    public static final class Id {
        public static final int choosebutton = 2131362203;

        public static final int dialogChooseContentLanguageRoot = 2131362328;

        public static final int dialog_close_btn = 2131362338;

        public static final int image = 2131362616;

        public static final int listView = 2131362862;

        public static final int title = 2131363810;
    }

    /** The same ids as Id, as the view bindings name their class, and the splash screen's own. */
    public static final class id {
        public static final int choosebutton = 2131362203;

        public static final int dialog_close_btn = 2131362338;

        public static final int image = 2131362616;

        public static final int listView = 2131362862;

        public static final int title = 2131363810;

        public static final int library_logo_splash = 2131365152;

        public static final int library_name_splash = 2131365153;

        public static final int logo_splash = 2131365154;
    }

    public static final class layout {
        public static final int activity_splash = 2131561752;

        public static final int dialog_choose_content_language = 2131558469;

        public static final int listitem_content_language = 2131558834;
    }

    public static final class mipmap {
        public static final int ic_app = 2131755008;

        public static final int ic_app_stage = 2131755009;
    }

    public static final class plurals {
        public static final int bonus_roubles_label = 2131820552;

        public static final int favourite_genre_book_count_plural = 2131820580;

        public static final int four_book_buy_more_books = 2131850053;

        public static final int four_book_plurals = 2131850055;
    }

    public static final class string {
        public static final int gp_alert_dialog_ignore = 2131955265;
        public static final int gp_alert_dialog_update = 2131955264;
        public static final int gp_alert_dialog_text = 2131955263;
        public static final int gp_alert_dialog_attention = 2131955262;
        public static final int about_dialog_app_name = 2131951696;

        public static final int about_text_support_full = 2131951700;

        public static final int action_read = 2131951741;

        public static final int action_see_all_books = 2131951748;

        public static final int book_card_delete_text = 2131952195;

        public static final int book_card_moved_to_archive = 2132016806;

        public static final int book_card_moved_to_shelf = 2132016807;

        public static final int book_download_canceled = 2131952307;

        public static final int book_download_complete = 2131952308;

        public static final int book_download_error = 2131952309;

        public static final int book_download_error_limit_reached = 2131952315;

        public static final int book_download_error_not_purchased = 2131952318;

        public static final int book_download_file_deleted = 2131952321;

        public static final int book_section_list_empty_description_read = 2131952374;

        public static final int book_section_name_readed = 2131952386;

        public static final int catalit_book_cant_load_storage_error = 2131952455;

        public static final int collections_dialog_no_available_books_btn_title = 2131952548;

        public static final int collections_dialog_no_available_books_text = 2131952549;

        public static final int default_notification_channel_desc = 2131952629;

        public static final int dialog_coupon_many_books_gift_link = 2131952653;

        public static final int fail_open_book_by_subscr_body = 2131952818;

        public static final int four_book_gift_title = 2131952954;

        public static final int four_book_offer_condition_text = 2131952958;

        public static final int four_book_offer_refunding_warning = 2131952962;

        public static final int listen_about_label = 2131953162;

        public static final int litres_app_name = 2131953172;

        public static final int my_books_theme_how_many_times_can_i_download_a_book_details = 2131953510;

        public static final int my_books_theme_how_to_delete_a_book_details = 2131953514;

        public static final int my_books_theme_how_to_download_a_book_details = 2131953516;

        public static final int nav_drawer_anonymous_user_title = 2131953524;

        public static final int nav_drawer_registered_user_title = 2131953527;

        public static final int nav_drawer_title_what_to_read = 2132016876;

        public static final int payment_of_purchases_theme_what_payment_methods_are_available_in_the_application_details = 2131953738;

        public static final int promotions_theme_the_fourth_book_as_a_gift_details = 2131953951;

        public static final int promotions_theme_where_can_i_select_books_after_activating_the_promotional_code_details = 2131953953;

        public static final int search_header_books = 2131954432;

        public static final int shelves_empty_text = 2131954490;

        public static final int store_item_free_genre = 2131954580;

        public static final int subscribe_on_user_error_unknown = 2131954587;

        public static final int upsale_title_with_sequence = 2131954943;
    }

    public static final class style {
        public static final int CarTheme = 2132017483;

        public static final int Theme_Litres_PostSplash = 2132017967;

        public static final int Theme_Litres_Splash = 2132017975;
    }

    public static final class xml {
        public static final int automotive_app_desc = 2132148226;

        public static final int provider_path = 2132148238;
    }
}
