package ru.calvovel.android.library;

public final class R {

    public static final class id {
        public static final int btn_lib_limit_forward = 2131362093;
        public static final int iv_lib_limit_close = 2131362784;
        public static final int tv_lib_limit_description = 2131364090;
        public static final int tv_lib_limit_title = 2131364091;
    }

    public static final class layout {
        public static final int dialog_library_limit_books = 2131558481;
    }
}
