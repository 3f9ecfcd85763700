package ru.calvovel.android.dravazo;

public final class R {

    public static final class drawable {

        public static final int ic_loyalty_heart_two_circles = 2131231726;
        public static final int ic_promocode = 2131231822;
        public static final int bg_new_discount_label = 2131231002;

        public static final int bg_loyalty_bonus_award = 2131230993;


    }

}
