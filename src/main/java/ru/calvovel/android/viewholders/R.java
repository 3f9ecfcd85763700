package ru.calvovel.android.viewholders;

public final class R {

    public static final class drawable {
        public static final int round_rect_solid = 2131232275;
    }

    public static final class id {
        public static final int btn_books_search_empty_catalog = 2131362088;
        public static final int empty_view = 2131362421;
        public static final int title = 2131363810;
        public static final int tvCorrectInfo = 2131363893;
        public static final int tvTitle = 2131364029;
        public static final int tv_books_search_empty_message = 2131364052;
        public static final int barrier = 2131361993;
        public static final int flow = 2131402147;
        public static final int ivItemGenreFirst = 2131402148;
        public static final int ivItemGenreSecond = 2131402149;
        public static final int ivItemGenreThird = 2131402150;
        public static final int tvItemFavGenreTitle = 2131402151;
    }

    public static final class layout {
        public static final int listitem_header = 2131558835;
        public static final int listitem_search_correction_card = 2131558838;
        public static final int view_books_search_empty = 2131559031;
        public static final int item_author_text_view = 2131597301;
        public static final int listitem_constraint_flow_holder = 2131597302;
        public static final int listitem_genre_with_art_covers = 2131597303;
    }

    public static final class plurals {
        public static final int favourite_genre_book_count_plural = 2131820580;
    }

    public static final class string {
        public static final int search_item_author_book_count_title = 2131981037;
        public static final int search_item_author_top_books = 2131981038;
        public static final int search_item_author_top_genres = 2131981039;
        public static final int search_item_serie_book_count_title = 2131981040;
    }
}
