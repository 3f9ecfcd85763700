package ru.calvovel.android.abtesthub;

public final class R {
    public static final class string {
        public static final int varioqube_app_id = 2131954966;
        public static final int varioqube_app_id_debug = 2131954967;
    }
}
