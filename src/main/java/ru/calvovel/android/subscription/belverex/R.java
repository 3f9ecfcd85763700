package ru.calvovel.android.subscription.belverex;

public final class R {

    public static final class attr {

        public static final int colorButtonSecondaryContent = 2130968937;
    }

    public static final class layout {
        public static final int dialog_confirm_get_book_by_belverex = 2131558471;
    }

    public static final class id {
        public static final int applyGive = 2131361930;
        public static final int cancelGive = 2131362158;
        public static final int closeGiveDialog = 2131362229;
        public static final int giveTitle = 2131362564;
    }
}
