package ru.calvovel.android.customdebug.eink;

public final class R {
    public static final class string {
        public static final int eink_debug_info_screen_title = 2131952723;
    }
}
