package ru.calvovel.android.features.brivito;

public final class R {
    public static final class drawable {
        public static final int img_subscription_cover = 2131232035;
    }
}
