package ru.calvovel.android.feature.check.proxy;

public final class R {

    public static final class drawable {

        public static final int ic_full_block_logo = 0x7f0803bc;

        public static final int ic_gray_mark = 0x7f0803c2;
    }

    public static final class layout {

        public static final int dialog_proxy_enabled = 0x7f0d0058;
    }

    public static final class style {

        public static final int Theme_Litres_ProxyFullScreenDialog = 0x7f140332;
    }
}
