package ru.calvovel.android.redirect;

public final class R {

    public static final class layout {
        public static final int fragment_redirect = 2131558587;
    }
}
