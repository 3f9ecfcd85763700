package ru.calvovel.android.core;

public final class R {

    public static final class drawable {

        public static final int ic_time = 2131294177;
    }

    public static final class raw {

        public static final int genres_mapping = 2131886087;
    }
}
