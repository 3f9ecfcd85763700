package ru.calvovel.android.customview;

public final class R {

    public static final class IdRes2 {

        public static final int btnGuideMessage = 2131362064;

        public static final int ivCloseOnboarding = 2131362721;

        public static final int tvDivider = 2131363899;

        public static final int tvFirstDigit = 2131363922;

        public static final int tvGuideMessageContent = 2131363929;

        public static final int tvGuideMessageSteps = 2131363930;

        public static final int tvGuideMessageTitle = 2131363931;

        public static final int tvSecondDigit = 2131363993;
    }

    public static final class attr {
        public static final int firstDigit = 2130969318;
        public static final int secondDigit = 2130969990;
    }

    public static final class drawable {
        public static final int bg_guide_msg = 2131230978;
    }

    public static final class layout {
        public static final int view_digits_per_slash = 2131559036;
        public static final int view_guide_message = 2131559037;
    }

    public static final class styleable {
        public static final int DigitsPerSlashView_firstDigit = 0;
        public static final int DigitsPerSlashView_secondDigit = 1;
        public static final int[] DigitsPerSlashView = {2130969318, 2130969990};
    }
}
