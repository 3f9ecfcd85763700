package ru.calvovel.android.subscription.litres;

public final class R {

    public static final class drawable {
        public static final int ic_check = 2131231298;
        public static final int ic_fair = 2131231393;
    }
}
