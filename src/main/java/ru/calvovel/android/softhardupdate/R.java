package ru.calvovel.android.softhardupdate;

public final class R {
    public static final class drawable {
        public static final int ic_soft_update_refresh = 2131231967;

        public static final int img_arrow = 2131232024;
    }
}
