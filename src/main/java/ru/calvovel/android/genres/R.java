package ru.calvovel.android.genres;

public final class R {

    public static final class color {
        public static final int genre_card_background = 2131099873;
    }

    public static final class dimen {
        public static final int subgenre_item_card_height = 2131166480;
        public static final int genre_records_text = 2131166900;
        public static final int subgenre_item_card_image_height = 2131166481;
        public static final int subgenre_item_card_image_width = 2131166482;
        public static final int subgenre_slider_item_card_height = 2131166483;
        public static final int subgenre_slider_item_card_image_height = 2131166484;
        public static final int subgenre_slider_item_card_image_width = 2131166485;
        public static final int subgenre_slider_item_card_width = 2131166486;
        public static final int subgenre_slider_list_side_padding = 2131166487;
        public static final int subgenre_slider_title_side_padding = 2131166488;
    }

    public static final class drawable {
        public static final int bg_authors_placeholder_genre = 2131230910;
        public static final int bg_draft_placeholder_genre = 2131230967;
        public static final int bg_free_books_placeholder_genre = 2131230971;
        public static final int bg_in_progress_books_placeholder_genre = 2131230979;
    }

    public static final class id {
        public static final int action_bar = 2131361868;
        public static final int appBarLayout = 2131361925;
        public static final int bar = 2131361991;
        public static final int collapsingToolbar = 2131362238;
        public static final int emptyView = 2131362418;
        public static final int errorView = 2131362441;
        public static final int fragmentGenresBookRoot = 2131362532;
        public static final int fragmentGenresRoot = 2131362533;
        public static final int fragmentSubGenresListRoot = 2131362545;
        public static final int fragmentTagBooksRoot = 2131362546;
        public static final int genre_title_text_button = 2131362560;
        public static final int genresList = 2131362561;
        public static final int layoutImagesContainer = 2131362820;
        public static final int listItemSubgenreCardView = 2131362856;
        public static final int loadView = 2131362914;
        public static final int menu_item_search = 2131362996;
        public static final int recyclerView = 2131363280;
        public static final int recycler_subgenres = 2131363297;
        public static final int rv_subgenres_list = 2131363369;
        public static final int subgenreMainImageView = 2131363585;
        public static final int subgenreShadowImageView = 2131363586;
        public static final int subgenreTitleTextView = 2131363587;
        public static final int swipeToRefreshLayout = 2131363613;
        public static final int tabs = 2131363629;
        public static final int toolbar = 2131363823;
        public static final int viewPager = 2131364220;
    }

    public static final class layout {
        public static final int fragment_genres = 2131558552;
        public static final int fragment_genres_book = 2131558553;
        public static final int fragment_subgenres_list = 2131558597;
        public static final int fragment_tag_books = 2131558601;
        public static final int fragment_tags_popular = 2131558602;
        public static final int item_subgenre_slider = 2131558700;
        public static final int list_item_genre_group = 2131558770;
        public static final int list_item_subgenre_card = 2131558810;
    }

    public static final class menu {
        public static final int menu_genres = 2131689475;
    }

}
