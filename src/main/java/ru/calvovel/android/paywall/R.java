package ru.calvovel.android.paywall;

public final class R {

    public static final class drawable {
        public static final int ic_close = 2131231322;
        public static final int audio_books_price_icon = 0x7f0800b0;
        public static final int text_books_price_icon = 0x7f08063d;
    }

    public static final class string {
        public static final int do_you_want_to_keep_reading = 2131980458;
        public static final int free_fragment_ended = 2131980459;
        public static final int listen_to_fragment = 2131980460;
        public static final int you_are_buying_all_chapters = 2131980461;
    }
}
