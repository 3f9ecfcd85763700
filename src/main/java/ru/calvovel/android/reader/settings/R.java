package ru.calvovel.android.reader.settings;

public final class R {
    public static final class array {
        public static final int settings_palette_bg_colors_values = 0x7f03000f;
        public static final int settings_palette_font_colors_values = 0x7f030010;
    }

    public static final class attr {
        public static final int backgroundColor = 0x7f01019a;
        public static final int backgroundResource = 2130773576;
        public static final int changeStep = 0x7f0400ec;
        public static final int fontPalette = 0x7f040310;
        public static final int icon = 0x7f01024c;
        public static final int iconImage = 0x7f040357;
        public static final int litresDefaultValue = 0x7f040420;
        public static final int maxValue = 0x7f04048b;
        public static final int minValue = 0x7f040499;
        public static final int setting_additional_visible = 0x7f040597;
        public static final int setting_checked = 0x7f040598;
        public static final int setting_default_value = 0x7f040599;
        public static final int setting_image_decrease = 0x7f04059a;
        public static final int setting_image_increase = 0x7f04059b;
        public static final int setting_max = 0x7f04059c;
        public static final int setting_min = 0x7f04059d;
        public static final int setting_minHeight = 0x7f04059e;
        public static final int setting_name = 2130773577;
        public static final int setting_percent = 0x7f0405a0;
        public static final int setting_set_selected = 0x7f0405a1;
        public static final int setting_step = 0x7f0405a2;
        public static final int setting_subname = 0x7f0405a3;
        public static final int settings_subtitle = 2130773578;
        public static final int spinnerDefaultValue = 2130773579;
        public static final int values = 0x7f0102bf;
    }

    public static final class color {
        public static final int autobrightness_default = 0x7f060023;
        public static final int blackalpha = 0x7f060036;
        public static final int dark_settings_divider = 0x7f06009c;
        public static final int dark_settings_title_color = 0x7f06009d;
        public static final int light_description_settings_title_color = 0x7f06010d;
        public static final int light_settings_divider = 0x7f060112;
        public static final int light_settings_title_color = 0x7f060113;
        public static final int pdf_activity_toolbar_color = 0x7f060484;
        public static final int sepia_settings_divider = 0x7f0604e1;
        public static final int sepia_settings_title_color = 0x7f0604e2;
        public static final int settings_header_color = 0x7f0604e6;
    }

    public static final class dimen {
        public static final int palette_margin = 0x7f0704a8;
        public static final int palette_margin_quote = 0x7f0704a9;
        public static final int picker_width_mini = 0x7f0704ac;
        public static final int selection_reader_check_mark_width = 0x7f0704e6;
        public static final int settings_side_padding_palette = 0x7f0704f2;
        public static final int settings_toolbar_height = 0x7f0704f3;
        public static final int settings_view_height = 0x7f0704f4;
    }

    public static final class drawable {
        public static final int bg_blue_selection_color = 0x7f0800c1;
        public static final int bg_gray_selection_color = 0x7f080100;
        public static final int bg_green_selection_color = 0x7f080101;
        public static final int bg_peach_selection_color = 0x7f080122;
        public static final int bg_purple_selection_color = 0x7f08012a;
        public static final int bg_red_selection_color = 0x7f08013a;
        public static final int bg_reader_selection_color_overlay = 0x7f080130;
        public static final int bg_reader_settings_dark_divider = 0x7f080133;
        public static final int bg_reader_settings_light_divider = 0x7f080134;
        public static final int bg_reader_settings_select_item_dark_divider = 0x7f080135;
        public static final int bg_reader_settings_select_item_light_divider = 0x7f080136;
        public static final int bg_reader_settings_select_item_sepia_divider = 0x7f080137;
        public static final int bg_reader_settings_sepia_divider = 0x7f080138;
        public static final int btn_bg_circle_color = 0x7f08016c;
        public static final int btn_bg_circle_color_popup = 0x7f08016d;
        public static final int btn_bg_setting_palette_circle_dark_selector = 0x7f08016e;
        public static final int btn_bg_setting_palette_circle_light_selector = 0x7f08016f;
        public static final int btn_bg_theme_custom = 0x7f080170;
        public static final int btn_bg_theme_custom_selector = 0x7f080171;
        public static final int btn_bg_theme_dark_selector = 0x7f080172;
        public static final int btn_bg_theme_dark_selector_dark = 0x7f080173;
        public static final int btn_bg_theme_light_selector = 0x7f080174;
        public static final int btn_bg_theme_light_selector_dark = 0x7f080175;
        public static final int btn_bg_theme_sepia_selector = 0x7f080176;
        public static final int btn_bg_theme_sepia_selector_dark = 0x7f080177;
        public static final int dropdown_font_settings_icon = 0x7f0801d0;
        public static final int ic_brightness_setting = 0x7f08022c;
        public static final int ic_btn_palette_circle = 0x7f08022d;
        public static final int ic_btn_palette_circle_dark_selected = 0x7f08022e;
        public static final int ic_check_button_color_palette = 0x7f080243;
        public static final int ic_new_settings_font_size_decrease_black = 0x7f08040a;
        public static final int ic_new_settings_font_size_decrease_light = 0x7f08040b;
        public static final int ic_new_settings_font_size_decrease_sepia = 0x7f08040c;
        public static final int ic_new_settings_font_size_increase_black = 0x7f08040d;
        public static final int ic_new_settings_font_size_increase_light = 0x7f08040e;
        public static final int ic_new_settings_font_size_increase_sepia = 0x7f08040f;
        public static final int ic_orange_dot = 0x7f08041c;
        public static final int ic_reader_setting_bottom_arrow = 0x7f080476;
        public static final int ic_reader_setting_radio_button_non_selected = 0x7f080477;
        public static final int ic_reader_setting_radio_button_selected = 0x7f080478;
        public static final int ic_reader_settings_theme_checkmark = 0x7f08047f;
        public static final int ic_reader_settings_top_arrow = 0x7f080480;
        public static final int ic_settings_justify_disabled_dark = 0x7f0804a7;
        public static final int ic_settings_justify_disabled_dark_not_selected = 0x7f0804a8;
        public static final int ic_settings_justify_disabled_dark_selected = 0x7f0804a9;
        public static final int ic_settings_justify_disabled_light = 0x7f0804aa;
        public static final int ic_settings_justify_disabled_light_not_selected = 0x7f0804ab;
        public static final int ic_settings_justify_disabled_light_selected = 0x7f0804ac;
        public static final int ic_settings_justify_disabled_sepia = 0x7f0804ad;
        public static final int ic_settings_justify_disabled_sepia_not_selected = 0x7f0804ae;
        public static final int ic_settings_justify_disabled_sepia_selected = 0x7f0804af;
        public static final int ic_settings_justify_enabled_dark = 0x7f0804b0;
        public static final int ic_settings_justify_enabled_dark_not_selected = 0x7f0804b1;
        public static final int ic_settings_justify_enabled_dark_selected = 0x7f0804b2;
        public static final int ic_settings_justify_enabled_light = 0x7f0804b3;
        public static final int ic_settings_justify_enabled_light_not_selected = 0x7f0804b4;
        public static final int ic_settings_justify_enabled_light_selected = 0x7f0804b5;
        public static final int ic_settings_justify_enabled_sepia = 0x7f0804b6;
        public static final int ic_settings_justify_enabled_sepia_not_selected = 0x7f0804b7;
        public static final int ic_settings_justify_enabled_sepia_selected = 0x7f0804b8;
        public static final int ic_settings_line_height_decrease_dark = 0x7f0804b9;
        public static final int ic_settings_line_height_decrease_light = 0x7f0804ba;
        public static final int ic_settings_line_height_decrease_sepia = 0x7f0804bb;
        public static final int ic_settings_line_height_increase_dark = 0x7f0804bc;
        public static final int ic_settings_line_height_increase_light = 0x7f0804bd;
        public static final int ic_settings_line_height_increase_sepia = 0x7f0804be;
        public static final int ic_settings_row_width_decrease_dark = 0x7f0804bf;
        public static final int ic_settings_row_width_decrease_light = 0x7f0804c0;
        public static final int ic_settings_row_width_decrease_sepia = 0x7f0804c1;
        public static final int ic_settings_row_width_increase_dark = 0x7f0804c2;
        public static final int ic_settings_row_width_increase_light = 0x7f0804c3;
        public static final int ic_settings_row_width_increase_sepia = 0x7f0804c4;
        public static final int rect_settings_theme_dark = 0x7f080607;
        public static final int rect_settings_theme_dark_selected = 0x7f080608;
        public static final int rect_settings_theme_light = 0x7f080609;
        public static final int rect_settings_theme_light_selected = 0x7f08060a;
        public static final int rect_settings_theme_sepia = 0x7f08060b;
        public static final int rect_settings_theme_sepia_selected = 0x7f08060c;
    }

    public static final class id {
        public static final int circle_image = 0x7f0a019e;
        public static final int cl_selection_change_color_root = 0x7f0a01ad;
        public static final int cl_reader_settings_theme = 0x7f0a01ac;
        public static final int color_palette_layout = 0x7f0a01c3;
        public static final int cv_reader_settings_container = 0x7f0a01fd;
        public static final int cv_reader_setting_custom_background = 0x7f0a01fc;
        public static final int fl_header_reader_settings = 0x7f0a02be;
        public static final int setting_theme_dark = 0x7f0a0699;
        public static final int setting_theme_light = 0x7f0a069a;
        public static final int setting_theme_sepia = 0x7f0a069b;
        public static final int setting_theme_custom = 0x7f0a0698;
        public static final int fl_setting_theme_custom = 0x7f0a02c4;
        public static final int fl_setting_theme_dark = 0x7f0a02c5;
        public static final int fl_setting_theme_light = 0x7f0a02c6;
        public static final int fl_setting_theme_sepia = 0x7f0a02c7;
        public static final int fl_settings_percent_decrease = 0x7f0a02c8;
        public static final int fl_settings_percent_increase = 0x7f0a02c9;
        public static final int iv_check_mark_reader_selection_popup = 0x7f0a03ce;
        public static final int gl_check_mark_reader_selection_popup = 0x7f0a9a3c;
        public static final int iv_reader_settings_close = 0x7f0a03ec;
        public static final int imageOnboardingDot = 0x7f0a033b;
        public static final int rv_reader_settings = 0x7f0a0628;
        public static final int reader_settings_showmore_arrow = 0x7f0a05cb;
        public static final int setting_background_color_palette = 0x7f0a067e;
        public static final int setting_brightness_level = 0x7f0a067f;
        public static final int setting_decrease = 0x7f0a0684;
        public static final int setting_increase = 0x7f0a0685;
        public static final int setting_label = 0x7f0a0688;
        public static final int setting_name = 0x7f0a0689;
        public static final int setting_palette_name = 0x7f0a068a;
        public static final int setting_justify = 0x7f0a0687;
        public static final int setting_percent_layout = 0x7f0a9c21;
        public static final int setting_select_radio_button = 0x7f0a0690;
        public static final int setting_select_subtitle = 0x7f0a0691;
        public static final int setting_select_title = 0x7f0a0692;
        public static final int setting_seekbar_controller = 0x7f0a068e;
        public static final int setting_seekbar_image = 0x7f0a068f;
        public static final int setting_switch_state = 0x7f0a0693;
        public static final int setting_switch_text = 0x7f0a0694;
        public static final int setting_switch_text_subtitle = 0x7f0a0695;
        public static final int setting_text_color_palette = 0x7f0a0696;
        public static final int setting_text_line_spacing = 0x7f0a0697;
        public static final int setting_themes = 0x7f0a069c;
        public static final int settings_layout_custom_colors = 0x7f0a069e;
        public static final int settings_shadow = 0x7f0a069f;
        public static final int settings_spinner = 0x7f0a06a0;
        public static final int tv_title_reader_setting = 0x7f0a093f;
        public static final int typeface_font = 0x7f0a0946;
        public static final int tvShowMoreSettings = 0x7f0a08a2;
        public static final int tvPercentValue = 0x7f0a0879;
        public static final int tv_reader_settings_title = 0x7f0a0924;
        public static final int tv_save_selection_reader = 0x7f0a092b;
        public static final int tv_setting_spinner_value = 0x7f0a0930;
        public static final int v_blue_selection_color = 0x7f0a0964;
        public static final int v_gray_selection_color = 0x7f0a0966;
        public static final int v_green_selection_color = 0x7f0a0967;
        public static final int v_overlay_reader_selection_color_end = 0x7f0a0969;
        public static final int v_overlay_reader_selection_color_start = 0x7f0a096a;
        public static final int v_peach_selection_color = 0x7f0a096b;
        public static final int v_purple_selection_color = 0x7f0a096c;
        public static final int v_red_selection_color = 0x7f0a096f;
        public static final int v_reader_setting_color_divider = 0x7f0a096e;
        public static final int v_save_selection_reader = 0x7f0a0970;
        public static final int v_underlay_reader_selection_color = 0x7f0a0973;
        public static final int view_background = 0x7f0a097f;
        public static final int view_bottom_line = 0x7f0a0980;
        public static final int view_top_line = 0x7f0a0984;
    }

    public static final class layout {
        public static final int fragment_reader_setting = 0x7f0d00b9;
        public static final int item_reader_setting_spinner = 0x7f0d0125;
        public static final int item_reader_setting_spinner_dark = 0x7f0d0126;
        public static final int item_reader_setting_spinner_dropdown = 0x7f0d0127;
        public static final int item_reader_setting_spinner_dropdown_dark = 0x7f0d0128;
        public static final int list_item_reader_settings_switch = 0x7f0d0183;
        public static final int list_item_reader_settings_palette = 0x7f0d017d;
        public static final int list_item_reader_settings_percent = 0x7f0d017e;
        public static final int list_item_reader_settings_seek_bar = 0x7f0d017f;
        public static final int list_item_reader_settings_show_more = 0x7f0d0182;
        public static final int list_item_reader_settings_theme = 0x7f0d0184;
        public static final int reader_setting_percent = 0x7f0d97b5;
        public static final int reader_setting_showmore = 0x7f0d023a;
        public static final int reader_view_setting_switch = 0x7f0d023e;
        public static final int reader_setting_typeface = 0x7f0d023c;
        public static final int reader_setting_circle = 0x7f0d0236;
        public static final int reader_setting_color_palette = 0x7f0d0237;
        public static final int reader_setting_seekbar = 0x7f0d0239;
        public static final int reader_setting_themes = 0x7f0d023b;
        public static final int list_item_reader_settings_title = 0x7f0d0185;
        public static final int list_item_reader_settings_select_item = 0x7f0d0181;
        public static final int list_item_reader_settings_select = 0x7f0d0180;
        public static final int view_selection_change_color = 0x7f0d0289;
    }

    public static final class styleable {
        public static final int Litres_SettingsView_Button_backgroundResource = 0x0;
        public static final int Litres_SettingsView_Button_icon = 0x1;
        public static final int Litres_SettingsView_Button_setting_name = 0x2;
        public static final int Litres_SettingsView_Palette_backgroundColor = 0x0;
        public static final int Litres_SettingsView_Palette_fontPalette = 0x1;
        public static final int Litres_SettingsView_Palette_setting_name = 0x2;
        public static final int Litres_SettingsView_Percent_backgroundColor = 0x0;
        public static final int Litres_SettingsView_Percent_setting_additional_visible = 0x1;
        public static final int Litres_SettingsView_Percent_setting_default_value = 0x2;
        public static final int Litres_SettingsView_Percent_setting_image_decrease = 0x3;
        public static final int Litres_SettingsView_Percent_setting_image_increase = 0x4;
        public static final int Litres_SettingsView_Percent_setting_max = 0x5;
        public static final int Litres_SettingsView_Percent_setting_min = 0x6;
        public static final int Litres_SettingsView_Percent_setting_minHeight = 0x7;
        public static final int Litres_SettingsView_Percent_setting_name = 0x8;
        public static final int Litres_SettingsView_Percent_setting_percent = 0x9;
        public static final int Litres_SettingsView_Percent_setting_set_selected = 0xa;
        public static final int Litres_SettingsView_Percent_setting_step = 0xb;
        public static final int Litres_SettingsView_SeekBar_backgroundColor = 0x0;
        public static final int Litres_SettingsView_SeekBar_changeStep = 0x1;
        public static final int Litres_SettingsView_SeekBar_iconImage = 0x2;
        public static final int Litres_SettingsView_SeekBar_litresDefaultValue = 0x3;
        public static final int Litres_SettingsView_SeekBar_maxValue = 0x4;
        public static final int Litres_SettingsView_SeekBar_minValue = 0x5;
        public static final int Litres_SettingsView_Spinner_backgroundResource = 0x0;
        public static final int Litres_SettingsView_Spinner_icon = 0x1;
        public static final int Litres_SettingsView_Spinner_setting_name = 0x2;
        public static final int Litres_SettingsView_Spinner_settings_subtitle = 0x3;
        public static final int Litres_SettingsView_Spinner_spinnerDefaultValue = 0x4;
        public static final int Litres_SettingsView_Spinner_values = 0x5;
        public static final int Litres_SettingsView_Switch_backgroundColor = 0x0;
        public static final int Litres_SettingsView_Switch_setting_checked = 0x1;
        public static final int Litres_SettingsView_Switch_setting_name = 0x2;
        public static final int Litres_SettingsView_Switch_setting_subname = 0x3;
        public static final int Litres_SettingsView_backgroundColor = 0x0;
        public static final int Litres_SettingsView_setting_name = 0x1;
        public static final int Litres_SettingsView_setting_subname = 0x2;
        public static final int[] Litres_SettingsView = {attr.backgroundColor, attr.setting_name,
                attr.setting_subname};
        public static final int[] Litres_SettingsView_Button = {attr.backgroundResource, attr.icon,
                attr.setting_name};
        public static final int[] Litres_SettingsView_Palette = {attr.backgroundColor, attr.fontPalette,
                attr.setting_name};
        public static final int[] Litres_SettingsView_Percent = {attr.backgroundColor, attr.setting_additional_visible,
                attr.setting_default_value, attr.setting_image_decrease, attr.setting_image_increase,
                attr.setting_max, attr.setting_min, attr.setting_minHeight, attr.setting_name, attr.setting_percent,
                attr.setting_set_selected, attr.setting_step};
        public static final int[] Litres_SettingsView_SeekBar = {attr.backgroundColor, attr.changeStep,
                attr.iconImage, attr.litresDefaultValue, attr.maxValue, attr.minValue};
        public static final int[] Litres_SettingsView_Spinner = {attr.backgroundResource, attr.icon, attr.setting_name,
                attr.settings_subtitle, attr.spinnerDefaultValue, attr.values};
        public static final int[] Litres_SettingsView_Switch = {attr.backgroundColor, attr.setting_checked,
                attr.setting_name, attr.setting_subname};
    }

    public static final class string {
        public static final int theme_setting_name = 0x7f130ca0;
    }

    public static final class style {
        public static final int discreteSeekBarStyle = 0x7f1405e5;
    }

    public static final class ViewIds {
        public static final int view_top_line = 2131364228;
        public static final int view_bottom_line = 2131364224;
        public static final int view_background = 2131364223;
        public static final int v_underlay_reader_selection_color = 2131364211;
        public static final int v_save_selection_reader = 2131364208;
        public static final int v_red_selection_color = 2131364207;
        public static final int v_purple_selection_color = 2131364204;
        public static final int v_peach_selection_color = 2131364203;
        public static final int v_overlay_reader_selection_color_start = 2131364202;
        public static final int v_overlay_reader_selection_color_end = 2131364201;
        public static final int v_green_selection_color = 2131364199;
        public static final int v_gray_selection_color = 2131364198;
        public static final int v_blue_selection_color = 2131364196;
        public static final int tv_title_reader_setting = 2131364159;
        public static final int tv_save_selection_reader = 2131364139;
        public static final int tvShowMoreSettings = 2131364002;
        public static final int tvPercentValue = 2131363961;
        public static final int settings_spinner = 2131363488;
        public static final int setting_theme_sepia = 2131363483;
        public static final int setting_theme_light = 2131363482;
        public static final int setting_theme_dark = 2131363481;
        public static final int setting_theme_custom = 2131363480;
        public static final int setting_switch_text_subtitle = 2131363477;
        public static final int setting_switch_text = 2131363476;
        public static final int setting_switch_state = 2131363475;
        public static final int setting_select_title = 2131363474;
        public static final int setting_select_subtitle = 2131363473;
        public static final int setting_select_radio_button = 2131363472;
        public static final int setting_seekbar_image = 2131363471;
        public static final int setting_seekbar_controller = 2131363470;
        public static final int setting_palette_name = 2131363466;
        public static final int setting_name = 2131363465;
        public static final int setting_label = 2131363464;
        public static final int setting_increase = 2131363461;
        public static final int setting_decrease = 2131363460;
        public static final int reader_settings_showmore_arrow = 2131363275;
        public static final int iv_check_mark_reader_selection_popup = 2131362766;
        public static final int gl_check_mark_reader_selection_popup = 2131401276;
        public static final int imageOnboardingDot = 2131362619;
        public static final int fl_settings_percent_increase = 2131362505;
        public static final int fl_settings_percent_decrease = 2131362504;
        public static final int fl_setting_theme_sepia = 2131362503;
        public static final int fl_setting_theme_light = 2131362502;
        public static final int fl_setting_theme_dark = 2131362501;
        public static final int fl_setting_theme_custom = 2131362500;
        public static final int cv_reader_setting_custom_background = 2131362300;
        public static final int color_palette_layout = 2131362243;
        public static final int cl_reader_settings_theme = 2131362220;
        public static final int circle_image = 2131362206;
        public static final int typeface_font = 2131364166;
    }
}
