package ru.calvovel.android.sharemanager;

public final class R {

    public static final class ViewIds {
        public static final int share_intent_image = 0x7f0a06a4;
        public static final int share_intent_text = 0x7f0a06a5;
    }

    public static final class id {
        public static final int share_intent_image = 0x7f0a06a4;
        public static final int share_intent_text = 0x7f0a06a5;
    }

    public static final class drawable {
        public static final int bg_light_gradient = 0x7f08010a;
        public static final int ic_copy = 0x7f08026c;
        public static final int ic_logo_litres = 0x7f0803e9;
        public static final int ic_share_other = 0x7f0804c8;
    }

    public static final class dimen {
        public static final int app_item_margintop = 0x7f07005b;
    }

    public static final class layout {
        public static final int share_intent_row = 0x7f0d0254;
    }

    public static final class string {
        public static final int book_card_loading_text = 2131955245;
    }
}
