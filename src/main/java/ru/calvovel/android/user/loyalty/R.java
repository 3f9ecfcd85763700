package ru.calvovel.android.user.loyalty;

public final class R {

    public static final class drawable {

        public static final int bg_loyalty_bonus_award = 2131230993;

        public static final int ic_loyalty_bonuses_24 = 2131231724;
    }
}
