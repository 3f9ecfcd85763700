package ru.calvovel.android.banner;

public final class R {

    public static final class BannerViewIds {

        public static final int bannerAdvertisingMarking = 2131361990;

        public static final int imageView = 2131402044;

        public static final int progress = 2131363201;

        public static final int mainLayout = 2131402200;

        public static final int highlightView = 2131402201;

        public static final int progressBar = 2131363203;

        public static final int errorInfoText = 2131402203;

        public static final int journalIndicator = 2131402204;

        public static final int privateChallengeImageView = 2131402205;

        public static final int advertisingMarkIcon = 2131402206;
    }

    public static final class drawable {

        public static final int bg_ad_marking = 2131230908;
    }

    public static final class layout {

        public static final int store_listitem_banner = 2131559014;
    }

    public static final class string {
        public static final int advertising_mark_tooltip_portrait = 2131980974;
        public static final int advertising_mark_tooltip_trim = 2131980975;
    }
}
