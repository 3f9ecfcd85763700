package ru.calvovel.android.attachmail;

public final class R {

    public static final class drawable {
        public static final int confirm_mail_icon = 2131231157;
    }

    public static final class string {
        public static final int authorization_confirm_email = 2131983587;
        public static final int authorization_confirm_email_description = 2131983589;
        public static final int authorization_confirm_email_will_send_the_code = 2131983591;
        public static final int change_password_confirm_email_description = 2131983593;
    }
}
