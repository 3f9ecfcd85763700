package ru.calvovel.android.news;

public final class R {

    public static final class dimen {
        public static final int news_card_width = 2131166343;
    }

    public static final class drawable {
        public static final int empty_books_icon = 2131262006;
        public static final int empty_user_icon = 2131262005;
        public static final int news_img = 2131232207;
        public static final int orange_shape = 2131232231;
    }

    public static final class Id {
        public static final int assignLabelView = 2131361936;
        public static final int emptyLibrariesView = 2131362417;
        public static final int enablePush = 2131362423;
        public static final int fragmentNewsRoot = 2131362537;
        public static final int marker_opened = 2131362949;
        public static final int mergeLoadingView = 2131363010;
        public static final int messageView = 2131363012;
        public static final int newsImage = 2131363088;
        public static final int newsImageView = 2131363089;
        public static final int newsList = 2131363090;
        public static final int newsName = 2131363091;
        public static final int swipeRefreshLayout = 2131363611;
        public static final int title = 2131363810;
        public static final int viewEmptyList = 2131364217;
        public static final int viewNoConnection = 2131364219;
    }

    public static final class layout {
        public static final int fragment_news = 2131558562;
        public static final int listitem_news_card = 2131558837;
        public static final int news_title = 2131558916;
        public static final int view_news_list_empty = 2131559043;
    }

    public static final class string {
        public static final int draft_new_chapter_push = 2131980995;
        public static final int push_text_for_preorder = 2132016689;
        public static final int push_text_listen = 2131980997;
        public static final int push_text_read = 2132016688;
        public static final int newsletter_notifications_enabled = 2132017089;
    }
}
