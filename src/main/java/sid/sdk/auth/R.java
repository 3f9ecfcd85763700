package sid.sdk.auth;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int containerName = 0x7f0401dc;
        public static final int containerVersion = 0x7f0401e5;
        public static final int elkLoaderContainerMinimalHeight = 0x7f04028f;
        public static final int sidButtonClientId = 0x7f0405e3;
        public static final int sidButtonCornerRadius = 0x7f0405e4;
        public static final int sidButtonLoader = 0x7f0405e5;
        public static final int sidButtonStrokeColor = 0x7f0405e6;
        public static final int sidButtonText = 0x7f0405e7;
        public static final int sidButtonType = 0x7f0405e8;

        private attr() {
        }
    }

    public static final class bool {
        public static final int sidButtonIsTablet = 0x7f05000b;

        private bool() {
        }
    }

    public static final class color {
        public static final int color_sid_text_button_white = 0x7f060084;
        public static final int color_sid_button_grey = 0x7f06007d;
        public static final int color_sid_button_primary = 0x7f06007e;
        public static final int color_sid_button_white = 0x7f06007f;
        public static final int color_sid_primary_dark_default = 0x7f060080;
        public static final int color_sid_primary_light_default = 0x7f060081;
        public static final int color_sid_secondary_dark_default = 0x7f060082;
        public static final int color_sid_secondary_light_default = 0x7f060083;
        public static final int color_sid_theme_default_dark = 0x7f060085;
        public static final int color_sid_theme_default_light = 0x7f060086;
        public static final int color_sid_warning_default = 0x7f060087;
        public static final int color_sid_widget_background_dark_default = 0x7f060088;
        public static final int color_sid_widget_background_light_default = 0x7f060089;

        private color() {
        }
    }

    public static final class dimen {
        public static final int sid_constraint_match_parent = 0x7f0704fd;
        public static final int sid_corner_default = 0x7f0704fe;
        public static final int sid_corner_large = 0x7f0704ff;
        public static final int sid_corner_small = 0x7f070500;
        public static final int sid_large_border_height = 0x7f070501;
        public static final int sid_logo_padding = 0x7f070502;
        public static final int sid_max_height = 0x7f070503;
        public static final int sid_medium_border_height = 0x7f070504;
        public static final int sid_min_height = 0x7f070505;
        public static final int sid_padding_tiny = 0x7f070506;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_sid_anim_sb_logo_16dp = 0x7f0804ce;
        public static final int ic_sid_anim_sb_logo_22dp = 0x7f0804cf;
        public static final int ic_sid_anim_sb_logo_26dp = 0x7f0804d0;
        public static final int ic_sid_arrow_big = 0x7f0804d1;
        public static final int ic_sid_arrow_left = 0x7f0804d2;
        public static final int ic_sid_arrow_mini_right = 0x7f0804d3;
        public static final int ic_sid_arrow_right = 0x7f0804d4;
        public static final int ic_sid_baseline_arrow_24dp = 0x7f0804d5;
        public static final int ic_sid_baseline_close_24dp = 0x7f0804d6;
        public static final int ic_sid_cross = 0x7f0804d7;
        public static final int ic_sid_cross_black = 0x7f0804d8;
        public static final int ic_sid_cross_without_curve = 0x7f0804d9;
        public static final int ic_sid_dots = 0x7f0804da;
        public static final int ic_sid_spinner = 0x7f0804db;
        public static final int ic_sid_user_avatar = 0x7f0804dc;
        public static final int img_sid_cat_error_cat = 0x7f08051c;
        public static final int img_sid_cat_error_nose = 0x7f08051d;
        public static final int img_sid_cat_error_wire = 0x7f08051e;
        public static final int img_sid_profile_holder = 0x7f08051f;

        private drawable() {
        }
    }

    public static final class id {

        public static final int continue_on = 0x7f0a01da;
        public static final int default_type = 0x7f0a0207;
        public static final int fill = 0x7f0a029d;
        public static final int login = 0x7f0a0467;
        public static final int login_short = 0x7f0a046b;
        public static final int progress = 0x7f0a0581;
        public static final int root_view = 0x7f0a0605;
        public static final int sid_login_text_view = 0x7f0a06c5;
        public static final int toolbar = 0x7f0a07ef;
        public static final int web_view = 0x7f0a9c22;
        public static final int white_type = 0x7f0a0998;

        private id() {
        }
    }

    public static final class integer {
        public static final int sid_animation_circle_duration = 0x7f0b0051;
        public static final int sid_animation_path_alpha_duration = 0x7f0b0052;

        private integer() {
        }
    }

    public static final class layout {
        public static final int sid_button_layout = 0x7f0d0255;
        public static final int sid_web_view_activity = 0x7f0d0256;

        private layout() {
        }
    }

    public static final class raw {
        public static final int actalis_root_ca = 0x7f120000;
        public static final int actalis_webclickstream = 0x7f120001;
        public static final int global_sign = 0x7f120008;
        public static final int harica_root_ca = 0x7f120009;
        public static final int id_sb_ru = 0x7f12000a;
        public static final int id_sb_ru_ext = 0x7f12000b;
        public static final int id_sb_ru_root = 0x7f12000c;
        public static final int id_sb_ru_x11 = 0x7f12000d;
        public static final int rusca_root_rsa2022 = 0x7f120012;
        public static final int rusca_sub_rsa2022 = 0x7f120013;
        public static final int sbca_ext = 0x7f120014;
        public static final int sbca_ext_web = 0x7f120015;
        public static final int sbca_int = 0x7f120016;
        public static final int sbca_root_ext = 0x7f120017;
        public static final int sbca_root_int = 0x7f120018;
        public static final int sbca_test_ext = 0x7f120019;
        public static final int sbca_test_ext_g2 = 0x7f12001a;
        public static final int sbca_test_int = 0x7f12001b;
        public static final int sbca_test_int_g2 = 0x7f12001c;
        public static final int sbca_test_root_ext = 0x7f12001d;
        public static final int sbca_test_root_int = 0x7f12001e;

        private raw() {
        }
    }

    public static final class string {
        public static final int browser_not_found = 0x7f13032c;
        public static final int browser_or_webview_not_found = 0x7f13032d;
        public static final int sid_auth_by_continue = 0x7f130b3f;
        public static final int sid_browser_header_back_button_text = 0x7f130b40;
        public static final int sid_browser_header_close_button_text = 0x7f130b41;
        public static final int sid_browser_not_found_toast = 0x7f130b42;
        public static final int sid_close_button_desctiption = 0x7f130b43;
        public static final int sid_continue_sid_logo_text = 0x7f130b44;
        public static final int sid_ds_continue = 0x7f130b45;
        public static final int sid_elk_error_button = 0x7f130b46;
        public static final int sid_elk_error_description = 0x7f130b47;
        public static final int sid_elk_error_title = 0x7f130b48;
        public static final int sid_error_screen_image_description = 0x7f130b49;
        public static final int sid_fill_sid_logo_text = 0x7f130b4a;
        public static final int sid_login_as_text = 0x7f130b4b;
        public static final int sid_login_sb_id_logo_text = 0x7f130b4c;
        public static final int sid_login_short_sid_logo_text = 0x7f130b4d;
        public static final int sid_open_sb_description = 0x7f130b4e;
        public static final int sid_open_sb_service_partner = 0x7f130b4f;
        public static final int sid_open_sb_title = 0x7f130b50;
        public static final int sid_rotate_spinner_default_description = 0x7f130b51;
        public static final int sid_rotate_spinner_label_animation = 0x7f130b52;
        public static final int sid_sb_host = 0x7f130b53;
        public static final int sid_sb_online_host = 0x7f130b54;
        public static final int sid_sb_online_scheme = 0x7f130b55;
        public static final int sid_sb_scheme = 0x7f130b56;
        public static final int sid_talkback_click_text = 0x7f130b57;
        public static final int sid_user_info_image_description = 0x7f130b58;
        public static final int sid_versions_error_message_format = 0x7f130b59;
        public static final int sid_versions_info_message_format = 0x7f130b5a;
        public static final int sid_versions_warning_message_format = 0x7f130b5b;
        public static final int sms_sender = 0x7f130b7c;

        private string() {
        }
    }

    public static final class style {
        public static final int SIDAppModalStyle = 0x7f1401ed;
        public static final int SIDBottomSheetDialogTheme = 0x7f1401ee;

        private style() {
        }
    }

    public static final class styleable {
        public static final int SIDButton_sidButtonClientId = 0x00000000;
        public static final int SIDButton_sidButtonCornerRadius = 0x00000001;
        public static final int SIDButton_sidButtonLoader = 0x00000002;
        public static final int SIDButton_sidButtonStrokeColor = 0x00000003;
        public static final int SIDButton_sidButtonText = 0x00000004;

        public static final int ELKContainerView_containerName = 0x00000000;
        public static final int ELKContainerView_containerVersion = 0x00000001;
        public static final int ELKContainerView_elkLoaderContainerMinimalHeight = 0x00000002;
        public static final int[] ELKContainerView = {
                R.attr.containerName,
                R.attr.containerVersion,
                R.attr.elkLoaderContainerMinimalHeight,
        };


        public static final int SIDButton_sidButtonType = 0x00000005;
        public static final int[] SIDButton = {
                R.attr.sidButtonClientId,
                R.attr.sidButtonCornerRadius,
                R.attr.sidButtonLoader,
                R.attr.sidButtonStrokeColor,
                R.attr.sidButtonText,
                R.attr.sidButtonType
        };

        private styleable() {
        }
    }
}
