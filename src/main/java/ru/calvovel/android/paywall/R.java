package ru.calvovel.android.paywall;

public final class R {

    public static final class drawable {
        public static final int audio_books_price_icon = 0x7f0800b0;
        public static final int text_books_price_icon = 0x7f08063d;
    }
}
