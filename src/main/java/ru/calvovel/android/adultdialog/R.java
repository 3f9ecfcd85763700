package ru.calvovel.android.adultdialog;

public final class R {

    /** Ids of the UI views for 18+ content confirmation dialog. */
    public static final class id {

        public static final int adultContentConfirmationFragmentRoot = 2131361901;
        public static final int ivSafeModeLogo = 2131362749;
        public static final int tvAdultContentInfo = 2131363861;
        public static final int tvAdultContentPolicy = 2131363862;
        public static final int flowSafeModeInfo = 2131362513;
        public static final int buttonAgeConfirmation = 2131362109;
        public static final int buttonAgeDenial = 2131362110;
        public static final int flowSafeModeActions = 2131362512;
        public static final int tvAdultContentTitle = 2131363863;
        public static final int btnConfirmDialogCancel = 2131399580;
        public static final int btnConfirmDisableAdultContent = 2131399581;
        public static final int btnConfirmedDialogOk = 2131399582;
        public static final int btnDisableAdultContent = 2131399583;
        public static final int btnEnableAdultContent = 2131399584;
        public static final int ivConfirmDialogBookFirst = 2131399730;
        public static final int ivConfirmDialogBookSecond = 2131399731;
        public static final int ivConfirmDialogClose = 2131399732;
        public static final int tvAdultContentFilterDesc = 2131400008;
        public static final int tvAdultContentFilterTitle = 2131400009;
        public static final int tvConfirmDialogDescr = 2131400012;
        public static final int tvConfirmDialogTitle = 2131400013;
    }

    /**
     * Ids of the resources for 18+ content confirmation dialog.
     */
    public static final class drawable {

        public static final int ic_adult_content = 2131231224;
    }

    /** Ids of the layouts for 18+ content confirmation dialog. */
    public static final class layout {

        public static final int fragment_adult_content_confirmation = 2131558522;
        public static final int dialog_adult_content_filter = 2131561989;
        public static final int dialog_adult_content_filter_confirm = 2131561987;
        public static final int dialog_adult_content_filter_confirmed = 2131561988;
        public static final int dialog_adult_content_filter_show_hidden = 2131561990;
    }

    /** Ids of the styles for 18+ content confirmation dialog. */
    public static final class style {

        public static final int Theme_Litres_FullScreenDialog = 2132017964;
        public static final int BottomSheetDialogStyle = 2132017480;
    }

    public static final class string {
        public static final int alert_enable_adult_disclaimer = 2131980973;
    }
}
