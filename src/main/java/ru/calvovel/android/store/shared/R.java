package ru.calvovel.android.store.shared;

public final class R {

    public static final class id {
        public static final int fl_select_litres_domain = 2131362497;
        public static final int fl_select_subs_domain = 2131362498;
        public static final int switch_domain_main_store = 2131363620;
        public static final int tv_choose_litres_domain_description_main_store = 2131364057;
        public static final int tv_choose_subs_domain_description_main_store = 2131364058;
        public static final int tv_litres_domain_description_main_store_subtitle = 2131364104;
        public static final int tv_litres_domain_description_main_store_title = 2131364105;
        public static final int tv_litres_domain_name_main_store = 2131364106;
        public static final int tv_litres_subscription_main_store = 2131364107;
        public static final int tv_subs_domain_name_main_store = 2131364147;
    }

    public static final class layout {
        public static final int store_list_item_banner_subscription_main_tab = 2131559009;
    }

    public static final class style {
        public static final int litres_subscription_full_cat_disabled = 2132018662;
        public static final int litres_subscription_full_cat_enabled = 2132018663;
        public static final int litres_subscription_subscr_cat_disabled = 2132018664;
        public static final int litres_subscription_subscr_cat_enabled = 2132018665;
    }

    public static final class drawable {
        public static final int bg_litres_subscription_subtitle_background_disabled = 2131230990;
        public static final int bg_thumb_cheked = 2131231059;
        public static final int bg_thumb_unchecked = 2131231060;
        public static final int bg_track_checked = 2131231064;
        public static final int bg_track_unchecked = 2131231065;
    }

    public static final class color {
        public static final int litres_subscr_banner_text = 2131099926;
    }

    public static final class dimen {
        public static final int subscription_item_height = 2131166489;
    }
}
