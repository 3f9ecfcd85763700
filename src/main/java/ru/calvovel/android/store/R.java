package ru.calvovel.android.store;

public final class R {

    public static final class layout {
        public static final int store_all_collection_footer_main = 2131559004;
        public static final int store_all_collection_footer_main_cut = 2131559005;
        public static final int store_list_item_resizable_book = 2131559010;
        public static final int store_list_item_resizable_book_none_info = 2131559011;
        public static final int horizontal_book_list_placeholder = 2131558612;
        public static final int main_tab_load_more = 2131597280;
        public static final int main_tab_placeholder = 2131597281;
        public static final int store_banner_view_belverex = 2131562037;
        public static final int store_banners_view = 2131597282;
        public static final int store_book_list_placeholder = 2131597273;
        public static final int store_four_book_offer_layout = 2131597261;
        public static final int store_four_book_offer_time_layout = 2131559007;
        public static final int store_genre_spoiler = 2131597283;
        public static final int store_item_listen_banner = 2131597284;
        public static final int store_item_quote = 2131559008;
        public static final int store_item_read_banner = 2131597286;
        public static final int store_list_item_banner_subscription_main_tab = 2131559009;
        public static final int store_list_item_stories = 2131559012;
        public static final int store_list_item_story = 2131559013;
        public static final int store_listitem_banner = 2131559014;
        public static final int store_main_fragment = 2131597287;
        public static final int store_main_tab_genre_list = 2131559019;
        public static final int store_merge_loading_view = 2131597288;
        public static final int store_no_connection_view = 2131597289;
        public static final int store_overlay = 2131597290;
        public static final int store_random_quotes = 2131559021;
        public static final int store_random_quotes_body = 2131559022;
        public static final int store_selection_top_arts_item = 2131597293;
        public static final int store_selections_item = 2131597294;
        public static final int store_stories_placeholder = 2131597274;
        public static final int store_story_placeholder = 2131597275;
        public static final int store_view_selections = 2131597295;
        public static final int store_view_topic_selections = 2131597296;
    }

    public static final class color {
        public static final int btn_orange_stroke = 2131099738;
        public static final int book_card_view_placeholder = 2131099721;
        public static final int highEmphasis = 2131103234;
        public static final int manatee = 2131100537;
        public static final int bg_book_place_holder_yellow = 2131099697;
        public static final int black = 2131099701;
        public static final int colorOnBackground = 2131103232;
        public static final int light_green_for_minicard = 2131099920;
        public static final int white = 2131100986;
    }

    public static final class drawable {
        public static final int litres_banner_subscription = 2131245649;
        public static final int litres_banner_subscription_1rub = 2131245650;
        public static final int bg_discount_label = 2131230966;
        public static final int bg_left_light_theme_rounded_arrow_reader = 2131230984;
        public static final int bg_left_night_theme_rounded_arrow_reader = 2131230985;
        public static final int bg_right_light_theme_rounded_arrow_reader = 2131231035;
        public static final int bg_right_night_theme_rounded_arrow_reader = 2131231036;
        public static final int btn_more_books_bkg = 2131231106;
        public static final int ic_read_banner_logo = 2131231836;
        public static final int pattern = 2131232234;
        public static final int bg_source_type_audio_label = 2131231051;
        public static final int bg_source_type_draft_label = 2131231052;
        public static final int bg_source_type_pdf_label = 2131231053;
        public static final int bg_source_type_text_label = 2131231055;
        public static final int ic_rating_star_orange = 2131231835;
        public static final int ic_rating_start_gray = 2131234313;
    }

    public static final class id {
        public static final int progress = 2131363201;
        public static final int action_descripton = 2131361880;
        public static final int author_guideline = 2131361945;
        public static final int aux_iv_quotes_tinder_item = 2131361967;
        public static final int bookList = 2131362024;
        public static final int book_cover_1 = 2131402019;
        public static final int book_cover_2 = 2131402020;
        public static final int book_cover_3 = 2131402021;
        public static final int book_list_header = 2131399568;
        public static final int book_list_name = 2131399569;
        public static final int books_count = 2131362035;
        public static final int bottom_overlay = 2131399578;
        public static final int btn_app = 2131402031;
        public static final int card_stack_view = 2131362185;
        public static final int card_view = 2131362186;
        public static final int categories = 2131402129;
        public static final int collection_button = 2131400704;
        public static final int content = 2131362261;
        public static final int counter_books = 2131399635;
        public static final int errorRetryBtn = 2131362439;
        public static final int first_book_image = 2131362476;
        public static final int first_book_text = 2131362477;
        public static final int fl_select_litres_domain = 2131362497;
        public static final int fl_select_subs_domain = 2131362498;
        public static final int four_book_offer_time_stub = 2131362521;
        public static final int genre_list_container = 2131402130;
        public static final int h1 = 2131362581;
        public static final int h2 = 2131362582;
        public static final int hours_text_view = 2131400706;
        public static final int image = 2131362616;
        public static final int imageView = 2131402044;
        public static final int item_author_book_quote = 2131362686;
        public static final int item_quote_text = 2131362699;
        public static final int item_title_book = 2131362701;
        public static final int iv_list_story_item = 2131362786;
        public static final int left_overlay = 2131399757;
        public static final int like_button = 2131362845;
        public static final int listTitle = 2131362859;
        public static final int loadView = 2131362914;
        public static final int loadingProgress = 2131402386;
        public static final int m1 = 2131362938;
        public static final int m2 = 2131362939;
        public static final int mainTabConnectionError = 2131399792;
        public static final int mainTabList = 2131399793;
        public static final int messageView = 2131363012;
        public static final int minutes_text_view = 2131400707;
        public static final int pageIndicator = 2131402062;
        public static final int progress_first = 2131363213;
        public static final int progress_second = 2131363216;
        public static final int progress_third = 2131400705;
        public static final int random_quote_stub = 2131402136;
        public static final int right_overlay = 2131399899;
        public static final int second_book_image = 2131363408;
        public static final int second_book_text = 2131363409;
        public static final int section_offer_books = 2131400703;
        public static final int section_offer_title = 2131400702;
        public static final int section_timer_time = 2131400700;
        public static final int section_timer_time_text = 2131400701;
        public static final int section_timer_title = 2131400699;
        public static final int selection_layout = 2131400708;
        public static final int skip_button = 2131363533;
        public static final int spoiler_button = 2131402071;
        public static final int srl_store_main_tab = 2131402138;
        public static final int storeGenreSpace = 2131402139;
        public static final int switch_domain_main_store = 2131363620;
        public static final int textView5 = 2131363672;
        public static final int textView6 = 2131402140;
        public static final int third_book_image = 2131363798;
        public static final int third_book_text = 2131363799;
        public static final int title = 2131363810;
        public static final int top_overlay = 2131400007;
        public static final int tvQuotesPlaceholder = 2131363969;
        public static final int tv_choose_litres_domain_description_main_store = 2131364057;
        public static final int tv_choose_subs_domain_description_main_store = 2131364058;
        public static final int tv_litres_domain_description_main_store_subtitle = 2131364104;
        public static final int tv_litres_domain_description_main_store_title = 2131364105;
        public static final int tv_litres_domain_name_main_store = 2131364106;
        public static final int tv_litres_subscription_main_store = 2131364107;
        public static final int tv_subs_domain_name_main_store = 2131364147;
        public static final int tv_title_story_item = 2131364160;
        public static final int view_pager = 2131364227;
        public static final int cv_image_resizable_list_item_main_tab = 2131362296;
        public static final int iv_book_card_cover_list_item_resizable_main_tab = 2131362761;
        public static final int iv_preorder_label_resizable_book_main_tab = 2131362793;
        public static final int tv_author_name_resizable_book_main_tab = 2131364041;
        public static final int tv_book_card_image_author_list_item_resizable_main_tab = 2131364047;
        public static final int tv_book_card_image_title_list_item_resizable_main_tab = 2131364048;
        public static final int tv_book_title_resizable_view_main_tab = 2131364051;
        public static final int tv_discount_resizable_card_main_tab = 2131364068;
        public static final int tv_format_label_resizable_book_main_tab = 2131364080;
        public static final int tv_rate_mini_book_card_details_main_tab = 2131364131;
        public static final int tv_second_format_label_resizable_book_main_tab = 2131364141;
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
        public static final int book_list_column_width = 2131165302;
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
        public static final int subscription_litres_name = 2132016730;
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
        public static final int banner_content_description = 2132016908;
    }

    public static final class style {
        public static final int litres_subscription_full_cat_disabled = 2132018662;
        public static final int litres_subscription_full_cat_enabled = 2132018663;
        public static final int litres_subscription_subscr_cat_disabled = 2132018664;
        public static final int litres_subscription_subscr_cat_enabled = 2132018665;
    }

    public static final class plurals {
        public static final int book_sequence = 2131824128;
        public static final int four_book_hours_plural = 2131850056;
        public static final int four_book_minutes_plural = 2131850057;
    }
}
