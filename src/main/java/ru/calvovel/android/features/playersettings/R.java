package ru.calvovel.android.features.playersettings;

public final class R {
    public static final class drawable {
        public static final int ic_close = 2131231322;
        public static final int ic_minus = 2131231740;
        public static final int ic_plus = 2131231812;
        public static final int ic_reset = 2131231886;
        public static final int ic_separator = 2131231909;
    }
}
