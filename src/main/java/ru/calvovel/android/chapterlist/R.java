package ru.calvovel.android.chapterlist;

public final class R {

    public static final class drawable {
        public static final int ic_ab_close = 2131231214;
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
        public static final int viewPagerChapters = 2131365388;
        public static final int tabsChapters = 2131365387;
        public static final int noBookmarksTextView = 2131365386;
        public static final int noBookmarksImageView = 2131365385;
        public static final int menuLayout = 2131365384;
        public static final int menuImage = 2131365383;
        public static final int image = 2131362616;
        public static final int bookmarksEmptyView = 2131365381;
        public static final int bookMarksLoadingView = 2131365380;
        public static final int actionBarChapters = 2131365379;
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
        public static final int view_bookmark_list_empty = 2131562066;
        public static final int list_item_bookmark = 2131562065;
        public static final int fragment_chapters_view_pager = 2131562064;
        public static final int fragment_bookmarks = 2131562063;
        public static final int fragment_chapters = 2131558532;
        public static final int list_item_book_card_draft_info = 2131558738;
        public static final int list_item_content_chapter = 2131558758;
    }

    public static final class string {
        public static final int title_chapter_list = 2131955523;
        public static final int title_bookmark_list = 2131955522;
        public static final int size_in_mb = 2131955521;
        public static final int size_in_kb = 2131955520;
        public static final int size_in_gb = 2131955519;
        public static final int player_chaptres_current_playing = 2131955518;
        public static final int player_chapters_stop_download_whole_book = 2131955517;
        public static final int player_chapters_downloading_whole_book_title = 2131955516;
        public static final int player_chapters_download_whole_book_title = 2131955515;
        public static final int player_chapters_download_whole_book = 2131955514;
        public static final int player_chapters_download_button_title = 2131955513;
        public static final int player_chapter_duration_min = 2131955512;
        public static final int player_chapter_duration_hours = 2131955511;
        public static final int downloading_chapter_status_description = 2131955510;
        public static final int downloaded_chapter_status_description = 2131955509;
        public static final int chapters_and_bookmarks_title = 2131955508;
        public static final int bookmarks_chapter_text = 2131955507;
        public static final int bookmark_item_content_description = 2131955506;
        public static final int bookmark_edit_enter_title = 2131955505;
        public static final int action_download_new = 2132016823;
        public static final int action_download = 2131955201;
    }
}
