package ru.calvovel.android.reader.base;

public final class R {

	public static final class array {
		public static final int com_google_android_gms_fonts_certs;
		public static final int com_google_android_gms_fonts_certs_dev = 0x7f030003;
		public static final int com_google_android_gms_fonts_certs_prod = 0x7f030004;
		public static final int family_names;

		static {
			com_google_android_gms_fonts_certs = 0x7f03072c;
			family_names = 0x7f03072d;
		}
	}

	public static final class color {
		public static final int background_dark_gray = 0x7f060024;
		public static final int contenttype_dark;
		public static final int contenttype_light;
		public static final int contenttype_sepia;
		public static final int dark_theme_picker_color;
		public static final int header_dark;
		public static final int header_light;
		public static final int header_sepia;
		public static final int light_theme_picker_color;
		public static final int parent_dark_bg;
		public static final int parent_sepia_bg;
		public static final int sepia_dark_background;
		public static final int sepia_theme_picker_color;
		public static final int theme_dark;
		public static final int theme_dark_additional_light;
		public static final int theme_dark_tint;
		public static final int theme_grey;
		public static final int theme_grey_text;
		public static final int theme_sepia;
		public static final int theme_sepia_light;
		public static final int theme_sepia_tint;
		public static final int theme_white;
		public static final int theme_white_light;
		public static final int theme_white_tint;

		static {
			contenttype_dark = 0x7f060e0d;
			contenttype_light = 0x7f060e0e;
			contenttype_sepia = 0x7f060e0f;
			dark_theme_picker_color = 0x7f060e11;
			header_dark = 0x7f060e14;
			header_light = 0x7f060e15;
			header_sepia = 0x7f060e16;
			light_theme_picker_color = 0x7f060e19;
			parent_dark_bg = 0x7f060e1b;
			parent_sepia_bg = 0x7f060e1c;
			sepia_dark_background = 0x7f0604e0;
			sepia_theme_picker_color = 0x7f060e22;
			theme_dark = 0x7f060e24;
			theme_dark_additional_light = 0x7f060e25;
			theme_dark_tint = 0x7f060e27;
			theme_grey = 0x7f060500;
			theme_grey_text = 0x7f060501;
			theme_sepia = 0x7f060e28;
			theme_sepia_light = 0x7f060e29;
			theme_sepia_tint = 0x7f060e2a;
			theme_white = 0x7f060e06;
			theme_white_light = 0x7f060e2b;
			theme_white_tint = 0x7f060e2c;
		}
	}

	public static final class dimen {
		public static final int selection_reader_color_save_button_height = 0x7f0704e7;
	}

	public static final class drawable {
		public static final int bg_dark_theme_divider;
		public static final int bg_light_theme_divider;
		public static final int bg_sepia_theme_divider;

		static {
			bg_dark_theme_divider = 0x7f080e2b;
			bg_light_theme_divider = 0x7f080e2c;
			bg_sepia_theme_divider = 0x7f080e31;
		}
	}
}
