package ru.calvovel.android.slider;

public final class R {

    public static final class dimen {

        public static final int minibook_before_and_after_margin = 2131166142;

        public static final int minibook_between_item_margin = 2131166143;
    }

    public static final class drawable {
        public static final int ic_book_cover_secret = 2131231267;
        public static final int ic_cover_error_placeholder_landscape = 2131231343;
        public static final int ic_cover_error_placeholder_portrait = 2131231344;

        public static final int bg_gradient = 2131230974;

        public static final int main_tab_title_arrow = 2131232067;
    }

    public static final class id {

        public static final int bookList = 2131362024;

        public static final int composable = 2131362247;

        public static final int composeContainer = 2131362248;

        public static final int composeView = 2131362250;

        public static final int composeViewRecommendationsBlock = 2131362251;

        public static final int cvPromoPlaceholder = 2131362288;

        public static final int cvQuizPlaceholder = 2131362289;

        public static final int cvSecretRoomPlaceholder = 2131362290;

        public static final int cvSoonInSalesContent = 2131362291;

        public static final int cvSoonInSalesPlaceholder = 2131362292;

        public static final int cv_image_resizable_list_item_main_tab = 2131362296;

        public static final int iv_book_card_cover_list_item_resizable_main_tab = 2131362761;

        public static final int iv_preorder_label_resizable_book_main_tab = 2131362793;

        public static final int listSubtitle = 2131362858;

        public static final int listTitleArtSliderPlaceholder = 2131362860;

        public static final int listTitleButton = 2131362861;

        public static final int llHomepageArtBookErrorBlock = 2131362884;

        public static final int load_more = 2131362915;

        public static final int more_books_image = 2131363027;

        public static final int rootLinearLayout = 2131363329;

        public static final int root_view = 2131363333;

        public static final int store_list_item_resizable_book_root = 2131363582;

        public static final int textViewSliderItemAgeLimit = 2131363776;

        public static final int tvBookText = 2131363881;

        public static final int tv_author_name_resizable_book_main_tab = 2131364041;

        public static final int tv_book_card_image_author_list_item_resizable_main_tab = 2131364047;

        public static final int tv_book_card_image_title_list_item_resizable_main_tab = 2131364048;

        public static final int tv_book_title_resizable_view_main_tab = 2131364051;

        public static final int tv_discount_resizable_card_main_tab = 2131364068;

        public static final int tv_format_label_resizable_book_main_tab = 2131364080;

        public static final int tv_rate_mini_book_card_details_main_tab = 2131364131;

        public static final int tv_second_format_label_resizable_book_main_tab = 2131364141;
        public static final int art_slider_placeholder_linear_layout = 2131402124;
        public static final int listSubTitleTitleArtSliderPlaceholder = 2131402125;
    }

    public static final class layout {

        public static final int art_placeholder = 2131558436;

        public static final int genre_slider_placeholder = 2131558606;

        public static final int list_item_recommendations_survey = 2131558791;

        public static final int preorder_arts__place_holder = 2131558953;

        public static final int promo_block_placeholder = 2131558957;

        public static final int quiz_placeholder = 2131558958;

        public static final int quiz_placeholder_landscape = 2131558959;

        public static final int secret_room_placeholder = 2131558980;

        public static final int slider_compose_container = 2131558999;

        public static final int store_all_collection_footer_main = 2131559004;

        public static final int store_all_collection_footer_main_cut = 2131559005;

        public static final int store_book_list_placeholder_without_animation = 2131559006;

        public static final int store_list_item_resizable_book = 2131559010;

        public static final int store_list_item_resizable_book_none_info = 2131559011;

        public static final int store_main_tab_book_list = 2131559015;

        public static final int store_main_tab_book_list_updated = 2131559016;

        public static final int store_main_tab_extended_book_list_preorder = 2131559017;

        public static final int store_main_tab_extended_books_list = 2131559018;

        public static final int store_main_tab_genre_list = 2131559019;

        public static final int store_main_tab_secret_room = 2131559020;

        public static final int switchable_art_slider_placeholder = 2131559025;
        public static final int art_slider_placeholder = 2131597279;
    }

    public static final class integer {
        public static final int store_common_slider_span = 2131427712;
    }

    public static final class string {
        public static final int book_shelves_all_books = 2131980999;
        public static final int slider_block_title = 2131981000;
        public static final int promo_collection_count = 2131983627;
    }
}
