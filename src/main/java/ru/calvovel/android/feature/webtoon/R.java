package ru.calvovel.android.feature.webtoon;

public final class R {

    public static final class drawable {
        public static final int ic_refresh = 2131231880;
        public static final int webtoon_empty_state = 2131232359;
    }
}
