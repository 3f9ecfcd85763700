package ru.calvovel.android.feature.miniartblock;

public final class R {

    public static final class dimen {

        public static final int mini_art_block_height = 0x7f0703bb;
    }

    public static final class drawable {

        public static final int ic_close_mini_art_block = 0x7f080262;

        public static final int ic_pause = 0x7f080421;

        public static final int ic_play = 0x7f08043f;

        public static final int ic_rewind = 0x7f080492;
    }
}
