package ru.calvovel.android.account;

public final class R {
    public static final class string {
        public static final int default_web_client_id = 2131952633;
        public static final int default_web_client_secret = 2131988214;
        public static final int mailru_oauth_client_id = 2131953359;
        public static final int mailru_oauth_redirect_url = 2131953361;
        public static final int mailru_oauth_scope = 2131953362;
        public static final int ok_app_id = 2131953625;
    }

    public static final class style {
        public static final int ButtonTextAppearance = 2132017482;
        public static final int GrayButton = 2132017504;
        public static final int WidgetMaterialComponentsButtonLitres = 2132018659;
    }

    public static final class xml {
        public static final int backup_data_extraction_rules = 2132148227;
        public static final int backup_settings = 2132148228;
    }

    public static final class layout {
        public static final int activity_twitter_login = 2131597239;
        public static final int fragment_web_view = 2131597238;
    }

    public static final class id {
        public static final int webView = 2131364243;
        public static final int errorView = 2131362441;
        public static final int loadView = 2131362914;
        public static final int progress_bar = 2131363210;
        public static final int web_view = 2131401762;
    }
}
