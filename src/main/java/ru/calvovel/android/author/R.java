package ru.calvovel.android.author;

public final class R {
    public static final class drawable {
        public static final int dot = 2131231178;
        public static final int dzen_logo = 2131231186;
        public static final int ic_donate_24 = 2131231356;
        public static final int telegram_logo = 2131232314;
        public static final int vk_logo = 2131232357;
    }
}
