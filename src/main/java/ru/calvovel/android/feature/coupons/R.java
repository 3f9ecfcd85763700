package ru.calvovel.android.feature.coupons;

public final class R {

    public static final class drawable {

        public static final int ic_discount_percent = 0x7f08027a;

        public static final int ic_gift_book = 0x7f0803be;
    }

    public static final class string {
        public static final int bonuses_collection = 2131980452;
    }
}
