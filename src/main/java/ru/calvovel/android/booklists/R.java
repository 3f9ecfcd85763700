package ru.calvovel.android.booklists;

public final class R {

    public static final class string {
        public static final int dialog_error_message = 2132017086;
        public static final int user_books_custom_book_restriction = 2132017087;
        public static final int user_books_upload_failure = 2131955267;
        public static final int user_books_upload_success_message = 2132016682;
        public static final int user_requarter_rights = 2132017088;
    }
}
