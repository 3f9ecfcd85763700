package ru.calvovel.android.analytics;

public final class R {
    public static final class string {
        public static final int appmetricaKey = 2131951802;
        public static final int appmetricaKey_debug = 2131951803;
        public static final int appsFlyer_key = 2131951804;
        public static final int ga_trackingId = 2131953010;
        public static final int ga_trackingId_debug = 2131953011;
    }
}
