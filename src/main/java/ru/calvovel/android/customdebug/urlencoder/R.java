package ru.calvovel.android.customdebug.urlencoder;

public final class R {
    public static final class string {
        public static final int url_decoder_button_title = 2131955260;
        public static final int url_decoder_title = 2131955259;
        public static final int url_decoder_links = 2131954952;
        public static final int paste_url = 2131953670;
    }
}
