package ru.calvovel.android.core;

public final class R {

    public static final class raw {

        public static final int genres_mapping = 2131886087;
    }
}
