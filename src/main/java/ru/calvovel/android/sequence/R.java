package ru.calvovel.android.sequence;

public final class R {

    public static final class drawable {
        public static final int ic_favourite_off_for_blur_bg = 2131231395;
        public static final int ic_favourite_on_for_blur_bg = 2131231397;
        public static final int rating_star = 2131232258;
    }
}
