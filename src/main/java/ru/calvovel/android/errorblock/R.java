package ru.calvovel.android.errorblock;

public final class R {

    public static final class layout {
        public static final int homepage_error_block = 2131558611;
        public static final int item_loading_error_list_footer = 2131558651;
        public static final int list_item_full_screen_error = 2131558768;
        public static final int list_item_full_screen_loading_progress = 2131558769;
    }

    public static final class ViewIds {
        public static final int btnHomepageBlockRetry = 2131362065;
        public static final int btnRetry = 2131362074;
        public static final int clErrorFooterItem = 2131362210;
        public static final int flLoadingFooterItem = 2131362489;
        public static final int ivError = 2131362731;
        public static final int llServerErrorContainer = 2131362900;
        public static final int progressBar = 2131363203;
        public static final int tvErrorDescription = 2131363908;
        public static final int tvErrorTitle = 2131363909;
    }
}
