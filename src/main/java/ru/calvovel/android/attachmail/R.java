package ru.calvovel.android.attachmail;

public final class R {

    public static final class drawable {
        public static final int confirm_mail_icon = 2131231157;
    }
}
