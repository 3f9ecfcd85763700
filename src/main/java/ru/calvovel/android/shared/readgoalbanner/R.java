package ru.calvovel.android.shared.readgoalbanner;

public final class R {

    public static final class ViewIds {
        public static final int ivBannerActionIcon = 0x7f0a0398;
        public static final int ivBannerSelveNix = 0x7f0a0399;
        public static final int tvBannerSelveNixActionTitle = 0x7f0a081f;
        public static final int tvBannerSelveNixTitle = 0x7f0a0820;
    }

    public static final class drawable {
        public static final int bg_read_goal_banner = 0x7f08012c;
        public static final int ic_chevrone_right_banner = 0x7f080253;
        public static final int image_boy = 0x7f080514;
        public static final int image_girl = 0x7f080515;
        public static final int image_notes = 0x7f080516;
    }

    public static final class layout {
        public static final int read_goal_banner_item = 0x7f0d0233;
    }
}
