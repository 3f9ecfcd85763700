package ru.calvovel.android.book.promotion;

public final class R {
    public static final class drawable {
        public static final int ic_sale_percent = 2131231895;
    }
}
