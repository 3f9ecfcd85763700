package ru.calvovel.android.advertising;

public final class R {

    /** Ids of views for displaying advertisement. */
    public static final class id {
        public static final int tv_title_mraid_add = 2131365143;
        public static final int btn_ads_mraid_action = 2131365141;
        public static final int iv_mraid_logo = 2131365142;
        public static final int btn_close_dialog_mraid = 2131365139;
        public static final int rv_ads_litres_mraid = 2131365140;

        public static final int aux_iv_listen_banner_logo = 2131361965;

        // fullscreen advertisement
        public static final int iv_fullscreen_ads = 2131362780;
        public static final int btn_close_fullscreen_ads = 2131362091;
        public static final int btn_timeout_close = 2131362105;

        public static final int dp_countdown_button = 2131362381;
        public static final int tv_countdown_left_time = 2131364061;

        public static final int cl_read_container = 2131362219;
        public static final int cl_listen_container = 2131362218;

        // ads reward dialog
        public static final int iv_close_ads_reward_dialog = 2131362770;

        public static final int aux_dialog_ads_title = 2131361960;
        public static final int btn_ads_earn_free_pages = 2131362087;
        public static final int tv_ads_available_free_pages = 2131364036;
        public static final int tv_ads_earn_title = 2131364037;

        // ads reward megafon dialog
        public static final int iv_close_ads_free_megafon = 2131362769;

        public static final int tv_left_time_for_subscribe = 2131364089;
        public static final int tv_description_ads_free_megafon = 2131364064;
        public static final int btn_read_ads_free_megafon = 2131362099;
        public static final int btn_reward_read_ads_free_megafon = 2131362102;

        // ads megafon confirm dialog
        public static final int tv_skip_ads_free_megafon = 2131364145;
        public static final int tv_description_ads_free_megafon_confirm_dialog = 2131364065;
        public static final int btn_submit_ads_free_megafon_confirm_dialog = 2131362104;
        public static final int btn_cancel_ads_free_megafon_confirm_dialog = 2131362089;

        // ads megafon login dialog
        public static final int iv_close_login_ads_free_megafon = 2131362772;
        public static final int btn_sign_in_megafon_ads_free = 2131362103;
        public static final int et_login_megafon_ads_free = 2131362452;
        public static final int et_password_megafon_ads_free = 2131362453;
        public static final int tv_error_text_message_megafon_ads_free = 2131364074;

        public static final int iv_login_password_hide_megafon = 2131362787;
        public static final int login_underline = 2131362924;
        public static final int password_underline = 2131363160;
        public static final int login_error = 2131362921;
        public static final int password_error = 2131363158;

        public static final int ll_megafon_login_container = 2131362907;
    }

    public static final class dimen {
        public static final int ad_grid_space = 2131168769;

        public static final int banner_ads_height = 2131165279;
    }

    public static final class drawable {
        public static final int ic_mybook_icon_mraid = 2131234367;
        public static final int ic_livelib_icon_mraid = 2131234366;

        public static final int ic_litres_icon_mraid = 2131231712;
        public static final int ic_listen_icon_mraid = 2131231709;
        public static final int bg_offline_ads_litres_livelib = 2131231003;
        public static final int ic_logo_co_branding_megafon = 2131231720;
        public static final int bg_source_type_ads_label = 2131231050;
        public static final int appodeal_button = 2130230892 + 1000000;
    }

    public static final class layout {

        // Banner layouts
        public static final int read_bottom_banner = 2131558960;
        public static final int read_bottom_banner_cropped = 2131558961;
        public static final int listen_bottom_banner = 2131558829;
        public static final int listen_bottom_banner_cropped = 2131558830;

        // Fullscreen ads layouts
        public static final int read_fullscreen_advertising = 2131558962;
        public static final int listen_fullscreen_advertising = 2131558831;
        public static final int fragment_ads_fullscreen_offline = 2131558521;
        public static final int view_close_timeout_button = 2131559032;

        // Ads reward dialog
        public static final int dialog_ads_reward_free_pages = 2131558464;
        public static final int dialog_ads_reward_free_pages_megafon = 2131558465;
        public static final int dialog_read_ads_free_megafon = 2131558495;
        public static final int dialog_read_ads_free_megafon_confirm = 2131558496;
        public static final int dialog_read_ads_free_megafon_login = 2131558497;

        // Mraid and native ads layouts
        public static final int dialog_ads_mraid_litres = 2131562069;
        public static final int list_item_mraid = 2131562071;
        public static final int list_item_native_ads = 2131561743;
    }

    /** The ids of the fullscreen ads views, as their view bindings name them. */
    public static final class AdsViewIds {

        public static final int aux_iv_listen_banner_logo = 2131361965;
        public static final int iv_fullscreen_ads = 2131362780;
        public static final int btn_close_fullscreen_ads = 2131362091;
        public static final int btn_timeout_close = 2131362105;
        public static final int dp_countdown_button = 2131362381;
        public static final int tv_countdown_left_time = 2131364061;
        public static final int cl_read_container = 2131362219;
        public static final int cl_listen_container = 2131362218;
    }

    /** The ids of the mraid ads views. */
    public static final class id_2 {

        public static final int btn_close_dialog_mraid = 2131365139;
        public static final int rv_ads_litres_mraid = 2131365140;
        public static final int btn_ads_mraid_action = 2131365141;
        public static final int iv_mraid_logo = 2131365142;
        public static final int tv_title_mraid_add = 2131365143;
    }

    public static final class attr {
        public static final int colorSecondary = 2130772093;
    }

    public static final class string {
        public static final int ads_install_for_pages = 2131955535;
        public static final int autoreg_signup_before_subscribe_dont_lose = 2132017085;
    }
}
