package ru.calvovel.search;

public final class R {

    public static final class ViewIds {
        public static final int clFastFiltersHolder = 2131362211;
        public static final int composeView = 2131362250;
        public static final int composeViewSearchDashboard = 2131362252;
        public static final int empty_view = 2131362421;
        public static final int filterable_fragment_search_root = 2131362467;
        public static final int filtersButton = 2131362468;
        public static final int fragmentSearchResultRoot = 2131362542;
        public static final int frameLayoutSearchFullscreenLoading = 2131362556;
        public static final int imageViewItemSearchSuggestHistoryRemove = 2131362647;
        public static final int layoutSearchResults = 2131362825;
        public static final int layoutServerErrorRoot = 2131362826;
        public static final int noveltyEntryPointComposeView = 2131363116;
        public static final int recyclerViewSearchSuggestions = 2131363295;
        public static final int rvFastFilters = 2131363346;
        public static final int rvSearchresults = 2131363358;
        public static final int serverError = 2131363446;
        public static final int serverErrorDescription = 2131363447;
        public static final int serverErrorRetryBtn = 2131363448;
        public static final int serverErrorTitle = 2131363449;
        public static final int textViewItemSearchSuggestHistoryText = 2131363732;
        public static final int textViewItemSearchSuggestPopularText = 2131363733;
        public static final int textViewItemSearchSuggestText = 2131363734;
        public static final int tl_search_results = 2131363819;
        public static final int tvCorrectInfo = 2131363893;
        public static final int tvFiltersCounter = 2131363917;
        public static final int tv_search_internet_not_available = 2131364140;
        public static final int viewTabsDivider = 2131364222;
        public static final int vp_search_results = 2131364241;
        public static final int et_search_query = 2131364900;
        public static final int iv_clear_text = 2131364901;
        public static final int iv_delete_item_history = 2131364902;
        public static final int iv_search_history = 2131364903;
        public static final int iv_search_item = 2131364904;
        public static final int iv_sequence_first_book_search_item = 2131364905;
        public static final int iv_sequence_second_book_search_item = 2131364906;
        public static final int iv_sequence_third_book_search_item = 2131364907;
        public static final int iv_tag_search_item = 2131364908;
        public static final int loadView = 2131362914;
        public static final int recyclerViewSearchContentList = 2131364909;
        public static final int searchList = 2131364910;
        public static final int serverErrorView = 2131364911;
        public static final int tv_additional_info_search_item = 2131364912;
        public static final int tv_book_count_search_item = 2131364913;
        public static final int tv_item_history_name = 2131364914;
        public static final int tv_name_search_item = 2131364915;
        public static final int tv_sequence_book_count_search_item = 2131364916;
        public static final int tv_sequence_name_search_item = 2131364917;
        public static final int tv_tag_book_count_search_item = 2131364918;
        public static final int tv_tag_name_search_item = 2131364919;
    }

    public static final class drawable {
        public static final int only_novelties = 2131232230;
        public static final int round_rect_solid = 2131232275;
        public static final int ic_cancel = 2131262900;
        public static final int ic_voice_search = 2131262901;
        public static final int heart_52 = 2131262021;
        public static final int ic_book_orange = 2131262026;
        public static final int ic_genres_search_item_green = 2131262945;
        public static final int ic_hashtag_blue = 2131262946;
        public static final int ic_heart_red = 2131231690;
        public static final int ic_listen_search_item_blue = 2131262960;
        public static final int userpic_author_search = 2131232337;
    }

    public static final class dimen {
        public static final int search_suggest_item_horizontal_padding = 2131166430;
    }

    public static final class layout {
        public static final int filterable_fragment_search = 2131558513;
        public static final int fragment_filterable_search_result = 2131558548;
        public static final int item_novelty_door = 2131558657;
        public static final int layout_server_error = 2131558719;
        public static final int list_item_search_suggest = 2131558795;
        public static final int list_item_search_suggest_history = 2131558796;
        public static final int list_item_search_suggest_popular = 2131558797;
        public static final int listitem_search_correction_card = 2131558838;
        public static final int filterable_fragment_search_for_ab = 2131559900;
        public static final int fragment_search = 2131559901;
        public static final int fragment_search_result_item = 2131559902;
        public static final int list_item_rv_search_history = 2131559903;
        public static final int listitem_search_author_card = 2131559904;
        public static final int listitem_search_genre_tag_card = 2131559905;
        public static final int listitem_search_sequence_card = 2131559906;
        public static final int merge_search_loading_view = 2131559907;
        public static final int row_hint_textview = 2131596190;
        public static final int listitem_book_card_horizontal_async = 2131561986;
        public static final int listitem_book_card_horizontal_search_stub = 2131597304;
        public static final int load_more_error_footer = 2131558840;
        public static final int load_more_progress_footer = 2131558841;
        public static final int view_books_search_empty = 2131559031;
    }
	public static final class string {
		public static final int internet_not_available = 2131955683;
		public static final int novelty_tab = 2131955226;
		public static final int reader_label_close = 2131955482;
		public static final int search_header_audiobooks = 2131955406;
		public static final int search_header_books = 2131954432;
		public static final int search_store_title_new = 2131955800;
		public static final int search_tab_title_all_results = 2131955801;
		public static final int search_tab_title_authors = 2131955802;
		public static final int search_tab_title_books = 2132016710;
		public static final int search_tab_title_collections = 2131955804;
		public static final int search_tab_title_genres_and_tags = 2131955805;
		public static final int search_tab_title_series = 2131955806;
		public static final int search_title_from_biblio = 2131955807;
		public static final int store_podcasts_and_lectures = 2131955808;
		public static final int book_card_mark_postpone_content_description = 2132016811;
		public static final int book_card_mark_unpostpone_content_description = 2132016810;
		public static final int search_item_author_book_count_title = 2131981037;
		public static final int search_item_author_top_books = 2131981038;
		public static final int search_item_author_top_genres = 2131981039;
		public static final int search_item_serie_book_count_title = 2131981040;
	}

    public static final class color {
        public static final int colorSecondary = 2131103233;
        public static final int highEmphasis = 2131103234;
        public static final int search_result_color = 2131129904;
        public static final int true_blue = 2131100965;
    }

    public static final class id {
        public static final int book_status_layout = 2131400720;
        public static final int ivBookImage = 2131362716;
        public static final int iv_postpone_horizontal_book = 2131402046;
        public static final int iv_search_item = 2131364904;
        public static final int iv_sequence_first_book_search_item = 2131364905;
        public static final int iv_sequence_second_book_search_item = 2131364906;
        public static final int iv_sequence_third_book_search_item = 2131364907;
        public static final int iv_tag_search_item = 2131364908;
        public static final int loadMoreErrorRetryBtn = 2131400694;
        public static final int stub_search_layout = 2131402073;
        public static final int tv_additional_info_search_item = 2131364912;
        public static final int tv_book_count_search_item = 2131364913;
        public static final int tv_move_to_another_app_search_item = 2131402081;
        public static final int tv_name_search_item = 2131364915;
        public static final int tv_sequence_book_count_search_item = 2131364916;
        public static final int tv_sequence_name_search_item = 2131364917;
        public static final int tv_tag_book_count_search_item = 2131364918;
        public static final int tv_tag_name_search_item = 2131364919;
        public static final int view_redirect = 2131402152;
    }

    public static final class plurals {
        public static final int favourite_genre_book_count_plural = 2131820580;
    }
}
