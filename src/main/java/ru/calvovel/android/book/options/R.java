package ru.calvovel.android.book.options;

public final class R {
    public static final class color {
        public static final int options_sat_gray_100 = 2131100786;
        public static final int options_sat_gray_140 = 2131100787;
        public static final int options_sat_gray_190 = 2131100788;
    }

    public static final class drawable {
        public static final int ic_about_book_option = 2131231217;
        public static final int ic_add_to_shelf_book_option = 2131231223;
        public static final int ic_archive_book_option = 2131231229;
        public static final int ic_delete_file_book_option = 2131231347;
        public static final int ic_delete_from_my_books_option = 2131231348;
        public static final int ic_download_book_option = 2131231364;
        public static final int ic_export_book_option = 2131231392;
        public static final int ic_mark_as_read_book_option = 2131231732;
        public static final int ic_mark_as_unread_option = 2131231733;
        public static final int ic_not_to_recommend_option = 2131231762;
        public static final int ic_postpone_book_option = 2131231815;
        public static final int ic_remove_book_list = 2131231885;
        public static final int ic_share_book_option = 2131231941;
    }

    public static final class id {
        public static final int imageViewBookOptionHeader = 2131362630;
        public static final int imageViewCloseBookOptions = 2131362635;
        public static final int listItemBookOptionTextView = 2131362854;
        public static final int recyclerViewBookOptions = 2131363286;
        public static final int textViewAuthorBookOption = 2131363678;
        public static final int textViewTitleBookOption = 2131363782;
    }

    public static final class layout {
        public static final int fragment_book_options_dialog = 2131558529;
        public static final int list_item_book_option = 2131558744;
        public static final int list_item_book_option_header = 2131558745;
    }

    public static final class style {
        public static final int Theme_Litres_BookOptions_Theme = 2132017948;
    }
}
