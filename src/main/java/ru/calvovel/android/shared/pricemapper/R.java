package ru.calvovel.android.shared.pricemapper;

public final class R {

    public static final class attr {
        public static final int abonnementTextColor = 0x7f040002;
        public static final int freeTextColor = 0x7f040321;
        public static final int priceColor = 0x7f04054d;
        public static final int strikeThroughPrice = 0x7f040644;
        public static final int subscribeAccentColor = 0x7f040651;
        public static final int subscribeAvailableColor = 0x7f040652;
        public static final int subscribeNotAvailableColor = 0x7f040653;
        public static final int tilesAccentColor = 0x7f0406fd;
    }

    public static final class color {
        public static final int tiles_blue_0 = 0x7f060508;
        public static final int tiles_blue_100 = 0x7f060509;
        public static final int tiles_blue_15 = 0x7f06050a;
        public static final int tiles_blue_5 = 0x7f06050b;
        public static final int tiles_gray_xx = 0x7f06050c;
        public static final int tiles_orange_00 = 0x7f06050d;
        public static final int tiles_orange_90 = 0x7f06050e;
        public static final int tiles_sat_gray_10 = 0x7f06050f;
        public static final int tiles_sat_gray_15 = 0x7f060510;
        public static final int tiles_sat_gray_180 = 0x7f060511;
        public static final int tiles_sat_gray_190 = 0x7f060512;
        public static final int tiles_sat_gray_20 = 0x7f060513;
        public static final int tiles_sat_gray_5 = 0x7f060514;
        public static final int tiles_white = 0x7f060515;
        public static final int tiles_white_stroke = 0x7f060516;
    }

    public static final class style {
        public static final int Theme_Litres_Eink_Price = 0x7f14032a;
        public static final int Theme_Litres_Price = 0x7f140330;
    }
}
