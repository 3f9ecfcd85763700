package androidx.drawerlayout;

public final class R {

    public static final class attr {

        public static final int alpha = 0x7f030038;

        public static final int drawerLayoutStyle = 0x7f03026d;

        public static final int elevation = 0x7f030289;

        public static final int font = 0x7f03030a;

        public static final int fontProviderAuthority = 0x7f03030d;

        public static final int fontProviderCerts = 0x7f03030e;

        public static final int fontProviderFetchStrategy = 0x7f030310;

        public static final int fontProviderFetchTimeout = 0x7f030311;

        public static final int fontProviderPackage = 0x7f030312;

        public static final int fontProviderQuery = 0x7f030313;

        public static final int fontStyle = 0x7f030315;

        public static final int fontVariationSettings = 0x7f030316;

        public static final int fontWeight = 0x7f030317;

        public static final int ttcIndex = 0x7f03072b;
    }


    public static final class color {

        public static final int androidx_core_ripple_material_light = 0x7f06001f;

        public static final int androidx_core_secondary_text_default_material_light = 0x7f060020;

        public static final int notification_action_color_filter = 0x7f06047b;

        public static final int notification_icon_bg_color = 0x7f06047c;
    }


    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 0x7f070097;

        public static final int compat_button_inset_vertical_material = 0x7f070098;

        public static final int compat_button_padding_horizontal_material = 0x7f070099;

        public static final int compat_button_padding_vertical_material = 0x7f07009a;

        public static final int compat_control_corner_material = 0x7f07009b;

        public static final int compat_notification_large_icon_max_height = 0x7f07009c;

        public static final int compat_notification_large_icon_max_width = 0x7f07009d;

        public static final int def_drawer_elevation = 0x7f07009f;

        public static final int notification_action_icon_size = 0x7f07048a;

        public static final int notification_action_text_size = 0x7f07048b;

        public static final int notification_big_circle_margin = 0x7f07048c;

        public static final int notification_content_margin_start = 0x7f07048d;

        public static final int notification_large_icon_height = 0x7f070494;

        public static final int notification_large_icon_width = 0x7f070495;

        public static final int notification_main_column_padding_top = 0x7f070496;

        public static final int notification_media_narrow_margin = 0x7f070497;

        public static final int notification_right_icon_size = 0x7f070498;

        public static final int notification_right_side_padding_top = 0x7f070499;

        public static final int notification_small_icon_background_padding = 0x7f07049a;

        public static final int notification_small_icon_size_as_large = 0x7f07049b;

        public static final int notification_subtext_size = 0x7f07049c;

        public static final int notification_top_pad = 0x7f07049d;

        public static final int notification_top_pad_large_text = 0x7f07049e;
    }


    public static final class drawable {

        public static final int notification_action_background = 0x7f0805a0;

        public static final int notification_bg = 0x7f0805a1;

        public static final int notification_bg_low = 0x7f0805a2;

        public static final int notification_bg_low_normal = 0x7f0805a3;

        public static final int notification_bg_low_pressed = 0x7f0805a4;

        public static final int notification_bg_normal = 0x7f0805a5;

        public static final int notification_bg_normal_pressed = 0x7f0805a6;

        public static final int notification_icon_background = 0x7f0805a7;

        public static final int notification_template_icon_bg = 0x7f0805a9;

        public static final int notification_template_icon_low_bg = 0x7f0805aa;

        public static final int notification_tile_bg = 0x7f0805ab;

        public static final int notify_panel_notification_icon_bg = 0x7f0805ac;
    }


    public static final class id_2 {

        public static final int accessibility_action_clickable_span = 0x7f0a0027;

        public static final int accessibility_custom_action_0 = 0x7f0a0028;

        public static final int accessibility_custom_action_1 = 0x7f0a0029;

        public static final int accessibility_custom_action_10 = 0x7f0a002a;

        public static final int accessibility_custom_action_11 = 0x7f0a002b;

        public static final int accessibility_custom_action_12 = 0x7f0a002c;

        public static final int accessibility_custom_action_13 = 0x7f0a002d;

        public static final int accessibility_custom_action_14 = 0x7f0a002e;

        public static final int accessibility_custom_action_15 = 0x7f0a002f;

        public static final int accessibility_custom_action_16 = 0x7f0a0030;

        public static final int accessibility_custom_action_17 = 0x7f0a0031;

        public static final int accessibility_custom_action_18 = 0x7f0a0032;

        public static final int accessibility_custom_action_19 = 0x7f0a0033;

        public static final int accessibility_custom_action_2 = 0x7f0a0034;

        public static final int accessibility_custom_action_20 = 0x7f0a0035;

        public static final int accessibility_custom_action_21 = 0x7f0a0036;

        public static final int accessibility_custom_action_22 = 0x7f0a0037;

        public static final int accessibility_custom_action_23 = 0x7f0a0038;

        public static final int accessibility_custom_action_24 = 0x7f0a0039;

        public static final int accessibility_custom_action_25 = 0x7f0a003a;

        public static final int accessibility_custom_action_26 = 0x7f0a003b;

        public static final int accessibility_custom_action_27 = 0x7f0a003c;

        public static final int accessibility_custom_action_28 = 0x7f0a003d;

        public static final int accessibility_custom_action_29 = 0x7f0a003e;

        public static final int accessibility_custom_action_3 = 0x7f0a003f;

        public static final int accessibility_custom_action_30 = 0x7f0a0040;

        public static final int accessibility_custom_action_31 = 0x7f0a0041;

        public static final int accessibility_custom_action_4 = 0x7f0a0042;

        public static final int accessibility_custom_action_5 = 0x7f0a0043;

        public static final int accessibility_custom_action_6 = 0x7f0a0044;

        public static final int accessibility_custom_action_7 = 0x7f0a0045;

        public static final int accessibility_custom_action_8 = 0x7f0a0046;

        public static final int accessibility_custom_action_9 = 0x7f0a0047;

        public static final int action_container = 0x7f0a0056;

        public static final int action_divider = 0x7f0a005a;

        public static final int action_image = 0x7f0a005b;

        public static final int action_text = 0x7f0a0061;

        public static final int actions = 0x7f0a0062;

        public static final int async = 0x7f0a0093;

        public static final int blocking = 0x7f0a00e0;

        public static final int chronometer = 0x7f0a01af;

        public static final int dialog_button = 0x7f0a0233;

        public static final int forever = 0x7f0a02ee;

        public static final int icon = 0x7f0a0355;

        public static final int icon_group = 0x7f0a0358;

        public static final int info = 0x7f0a039e;

        public static final int italic = 0x7f0a03ad;

        public static final int line1 = 0x7f0a046a;

        public static final int line3 = 0x7f0a046b;

        public static final int normal = 0x7f0a0579;

        public static final int notification_background = 0x7f0a0586;

        public static final int notification_main_column = 0x7f0a0588;

        public static final int notification_main_column_container = 0x7f0a0589;

        public static final int right_icon = 0x7f0a0663;

        public static final int right_side = 0x7f0a0665;

        public static final int tag_accessibility_actions = 0x7f0a07a3;

        public static final int tag_accessibility_clickable_spans = 0x7f0a07a4;

        public static final int tag_accessibility_heading = 0x7f0a07a5;

        public static final int tag_accessibility_pane_title = 0x7f0a07a6;

        public static final int tag_screen_reader_focusable = 0x7f0a07ab;

        public static final int tag_transition_group = 0x7f0a07ae;

        public static final int tag_unhandled_key_event_manager = 0x7f0a07af;

        public static final int tag_unhandled_key_listeners = 0x7f0a07b0;

        public static final int text = 0x7f0a07ba;

        public static final int text2 = 0x7f0a07bc;

        public static final int time = 0x7f0a0867;

        public static final int title = 0x7f0a086d;
    }


    public static final class integer {

        public static final int status_bar_notification_info_maxnum = 0x7f0b0054;
    }


    public static final class layout {

        public static final int custom_dialog = 0x7f0d0030;

        public static final int notification_action = 0x7f0d0231;

        public static final int notification_action_tombstone = 0x7f0d0232;

        public static final int notification_template_custom_big = 0x7f0d0239;

        public static final int notification_template_icon_group = 0x7f0d023a;

        public static final int notification_template_part_chronometer = 0x7f0d023e;

        public static final int notification_template_part_time = 0x7f0d023f;
    }


    public static final class string {

        public static final int status_bar_notification_info_overflow = 0x7f130b40;
    }


    public static final class style {

        public static final int TextAppearance_Compat_Notification = 0x7f140287;

        public static final int TextAppearance_Compat_Notification_Info = 0x7f140288;

        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f14028a;

        public static final int TextAppearance_Compat_Notification_Time = 0x7f14028d;

        public static final int TextAppearance_Compat_Notification_Title = 0x7f14028f;

        public static final int Widget_Compat_NotificationActionContainer = 0x7f14047a;

        public static final int Widget_Compat_NotificationActionText = 0x7f14047b;
    }


    public static final class styleable {

        public static final int ColorStateListItem_alpha = 0x00000003;

        public static final int ColorStateListItem_android_alpha = 0x00000001;

        public static final int ColorStateListItem_android_color = 0x00000000;

        public static final int ColorStateListItem_android_lStar = 0x00000002;

        public static final int ColorStateListItem_lStar = 0x00000004;

        public static final int DrawerLayout_elevation = 0;

        public static final int FontFamilyFont_android_font = 0x00000000;

        public static final int FontFamilyFont_android_fontStyle = 0x00000002;

        public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;

        public static final int FontFamilyFont_android_fontWeight = 0x00000001;

        public static final int FontFamilyFont_android_ttcIndex = 0x00000003;

        public static final int FontFamilyFont_font = 0x00000005;

        public static final int FontFamilyFont_fontStyle = 0x00000006;

        public static final int FontFamilyFont_fontVariationSettings = 0x00000007;

        public static final int FontFamilyFont_fontWeight = 0x00000008;

        public static final int FontFamilyFont_ttcIndex = 0x00000009;

        public static final int FontFamily_fontProviderAuthority = 0x00000000;

        public static final int FontFamily_fontProviderCerts = 0x00000001;

        public static final int FontFamily_fontProviderFallbackQuery = 0x00000002;

        public static final int FontFamily_fontProviderFetchStrategy = 0x00000003;

        public static final int FontFamily_fontProviderFetchTimeout = 0x00000004;

        public static final int FontFamily_fontProviderPackage = 0x00000005;

        public static final int FontFamily_fontProviderQuery = 0x00000006;

        public static final int FontFamily_fontProviderSystemFontFamily = 0x00000007;

        public static final int GradientColorItem_android_color = 0x00000000;

        public static final int GradientColorItem_android_offset = 0x00000001;

        public static final int GradientColor_android_centerColor = 0x00000007;

        public static final int GradientColor_android_centerX = 0x00000003;

        public static final int GradientColor_android_centerY = 0x00000004;

        public static final int GradientColor_android_endColor = 0x00000001;

        public static final int GradientColor_android_endX = 0x0000000a;

        public static final int GradientColor_android_endY = 0x0000000b;

        public static final int GradientColor_android_gradientRadius = 0x00000005;

        public static final int GradientColor_android_startColor = 0x00000000;

        public static final int GradientColor_android_startX = 0x00000008;

        public static final int GradientColor_android_startY = 0x00000009;

        public static final int GradientColor_android_tileMode = 0x00000006;

        public static final int GradientColor_android_type = 0x00000002;

        public static final int[] ColorStateListItem = {
            0x010101a5, 0x0101031f, 0x01010647, 0x7f030038,
            0x7f0303a2
        };

        public static final int[] DrawerLayout = {
            0x7f030289
        };

        public static final int[] FontFamily = {
            0x7f03030d, 0x7f03030e, 0x7f03030f, 0x7f030310, 0x7f030311,
            0x7f030312, 0x7f030313, 0x7f030314
        };

        public static final int[] FontFamilyFont = {
            0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570,
            0x7f03030a, 0x7f030315, 0x7f030316, 0x7f030317, 0x7f03072b
        };

        public static final int[] GradientColor = {
            0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
            0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
            0x01010510, 0x01010511, 0x01010512, 0x01010513
        };

        public static final int[] GradientColorItem = {
            0x010101a5, 0x01010514
        };
    }
}
