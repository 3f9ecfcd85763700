package ru.calvovel.android.subsciption.unfreeze;

public final class R {

    public static final class drawable {
        public static final int snowflake_gradient = 2131232304;
        public static final int snowflake = 2131232303;
    }
}
