package ru.calvovel.android.chapterlist;

public final class R {

    public static final class drawable {
        public static final int ic_bookmark_rename = 2131231272;
        public static final int ic_close_gray = 2131231328;
        public static final int ic_delete_bookmark = 2131231345;
        public static final int ic_delete_icon_gray = 2131231349;
        public static final int ic_dot = 2131231357;
        public static final int ic_download_blue = 2131231363;
        public static final int ic_draft_microphone = 2131231366;
        public static final int ic_triple_dot = 2131231987;
        public static final int progress_bar_chapter_list_download = 2131232254;
    }

    public static final class id {
        public static final int duration = 2131362392;
        public static final int fragmentChaptersRoot = 2131362525;
        public static final int info_about_draft = 2131362671;
        public static final int iv_content_item_action = 2131362777;
        public static final int list_item = 2131362863;
        public static final int loadingChapters = 2131362916;
        public static final int noConnectionChapters = 2131363095;
        public static final int pb_chapter_download = 2131363169;
        public static final int recycler_view = 2131363298;
        public static final int title = 2131363810;
        public static final int tv_draft_bookcard_description = 2131364071;
        public static final int tv_draft_info = 2131364072;
        public static final int tv_more_about_draft = 2131364110;
    }

    public static final class layout {
        public static final int fragment_chapters = 2131558532;
        public static final int list_item_book_card_draft_info = 2131558738;
        public static final int list_item_content_chapter = 2131558758;
    }
}
