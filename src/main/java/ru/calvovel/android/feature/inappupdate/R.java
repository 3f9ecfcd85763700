package ru.calvovel.android.feature.inappupdate;

public final class R {

    public static final class id {

        public static final int description_text = 0x7f0a0210;

        public static final int remind_later = 0x7f0a05e4;

        public static final int title_text = 0x7f0a07ea;

        public static final int update = 0x7f0a094c;
    }

    public static final class layout {

        public static final int dialog_update_app = 0x7f0d006a;
    }
}
