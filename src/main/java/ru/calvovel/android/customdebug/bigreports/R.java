package ru.calvovel.android.customdebug.bigreports;

public final class R {


    public static final class string {
        public static final int create_big_report = 2131955250;
        public static final int book_id = 2131955249;
        public static final int create_big_read_reports_action = 2131952605;
        public static final int create_big_read_reports_action_success = 2131952606;
        public static final int insert_book_id = 2131953096;
        public static final int insert_book_id_error = 2131953097;
    }

}
