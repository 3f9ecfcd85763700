package ru.calvovel.android.features.talleza;

public final class R {
    public static final class drawable {
        public static final int ic_close = 2131231322;
        public static final int boom_bg = 2131231082;
    }
}
