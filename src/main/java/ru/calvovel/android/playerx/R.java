package ru.calvovel.android.playerx;

/** Resource identifiers. */
public final class R {

	private R() {
	}

	public static final class ViewIds {
		public static final int btnMiniPlayerClose = 2131362067;
		public static final int closed = 2131362234;
		public static final int end = 2131362429;
		public static final int helperFragmentMiniPlayerRoot = 2131362593;
		public static final int ivButtonPlayFifteenSecBefore = 2131362717;
		public static final int ivButtonPlayPause = 2131362718;
		public static final int ivMiniPlayerCover = 2131362740;
		public static final int miniPlayerContent = 2131363017;
		public static final int progressBar = 2131363203;
		public static final int start = 2131363569;
		public static final int tvRunningChapter = 2131363991;
		public static final int tvSeekValue = 2131363995;
		public static final int tvTitle = 2131364029;

		private ViewIds() {
		}
	}

	public static final class drawable {
        public static final int ic_close_player = 2131231333;
        public static final int ic_chevron_down = 2131231309;
        public static final int ic_bookmark_selected = 2131231273;
        public static final int ic_bookmark = 2131231270;
		public static final int ic_close = 2131231322;
		public static final int ic_close_mini_player = 2131231331;
		public static final int ic_dot = 2131231357;
		public static final int ic_driver_mode = 2131231367;
		public static final int ic_headset = 2131231684;
		public static final int ic_ligtning = 2131231704;
		public static final int ic_menu_action_about_book = 2131231735;
		public static final int ic_menu_action_add_to_list = 2131231736;
		public static final int ic_menu_action_archive = 2131231737;
		public static final int ic_menu_action_remove_from_book_list = 2131231738;
		public static final int ic_menu_action_share = 2131231739;
		public static final int ic_pause_new = 2131231778;
		public static final int ic_play_new = 2131231808;
		public static final int ic_player_timer = 2131231811;
		public static final int ic_rewind_backward = 2131231891;
		public static final int ic_rewind_forward = 2131231892;
		public static final int ic_seek_back_chapter = 2131231905;
		public static final int ic_seek_forward_chapter = 2131231906;
		public static final int ic_settings = 2131231910;
		public static final int ic_stick_bold = 2131231972;
		public static final int ic_stick_tall = 2131231973;
		public static final int ic_stick_thin = 2131231974;
		public static final int ic_sync_lines = 2131231978;
		public static final int ic_triple_dot_player = 2131231988;

		private drawable() {
		}
	}

	public static final class layout {
        public static final int fragment_player_x = 2131562077;
        public static final int fragment_player_speed_onboarding = 2131562076;
		public static final int helper_fragment_mini_player = 2131558609;

		private layout() {
		}
	}

	public static final class xml {
		public static final int helper_fragment_mini_player_scene = 2132148231;

		private xml() {
		}
	}

    public static final class color {
        public static final int player_control_color_disabled = 2131103280;
        public static final int book_card_view_placeholder = 2131099721;
    }

    public static final class dimen {
        public static final int sync_corner_radius_button = 2131166497;
        public static final int sync_block_width = 2131166495;
    }

    public static final class id {
        public static final int twPlayerOnboardingSecondaryTitle = 2131365482;
        public static final int twPlayerOnboardingPrimaryTitle = 2131365481;
        public static final int toolbar = 2131363823;
        public static final int sync_with_text_book_block = 2131365479;
        public static final int start = 2131363569;
        public static final int speed_player_control = 2131365478;
        public static final int sleep_player_control = 2131365477;
        public static final int seek_bar = 2131365476;
        public static final int prev_player_control = 2131365475;
        public static final int prev_30sec_player_control = 2131365474;
        public static final int player_controls = 2131365473;
        public static final int play_pause_player_control = 2131365472;
        public static final int next_player_control = 2131365471;
        public static final int next_30sec_player_control = 2131365470;
        public static final int menu_item_to_list = 2131365469;
        public static final int menu_item_to_archive = 2131363007;
        public static final int menu_item_remove_from_all_lists = 2131362993;
        public static final int menu_item_from_archive = 2131362985;
        public static final int load_book_progress = 2131365465;
        public static final int layoutHidePlayer = 2131365464;
        public static final int iwPlayerSpeedOnboarding = 2131365463;
        public static final int iwCloseOnboarding = 2131365462;
        public static final int duration_total_time_text = 2131365461;
        public static final int duration_time_text = 2131365460;
        public static final int current_total_time_text = 2131365459;
        public static final int current_time_text = 2131365458;
        public static final int closed = 2131362234;
        public static final int chapter_title = 2131365457;
        public static final int chapter_list_action = 2131365456;
        public static final int buy_button = 2131365455;
        public static final int btnPlayerSpeedOnboardingOk = 2131365454;
        public static final int book_total_progress = 2131365453;
        public static final int book_image_blurred = 2131365452;
        public static final int book_image = 2131365451;
        public static final int app_bar = 2131361926;
        public static final int add_bookmark_action = 2131365449;
        public static final int action_share = 2131365448;
        public static final int action_about_book = 2131365447;
    }

    public static final class string {
        public static final int player_view_speed_button_text = 2131955632;
        public static final int player_view_choose_sleep_timer_dialog_title = 2131955631;
        public static final int player_unexpected_error_message = 2131955630;
        public static final int player_source_error_message = 2131955629;
        public static final int player_renderer_error_message = 2131955628;
        public static final int player_hide = 2131955627;
        public static final int player_book_and_chapter_content_description = 2131955626;
        public static final int open_menu_descriptions = 2131955625;
        public static final int delete_from_all_lists_action = 2132016826;
        public static final int corrupted_audio_file_error = 2131955623;
        public static final int chapter_progress_content_description = 2131955622;
        public static final int chapter_left_content_description = 2131955621;
        public static final int book_time_left_content_descriprion = 2131955620;
        public static final int book_sync_synced_with_text = 2131955619;
        public static final int book_progress_content_description = 2131955618;
        public static final int book_fragment_about_book_title = 2131955280;
        public static final int audio_player_notification_channel = 2131955616;
    }

    public static final class style {
        public static final int Theme_Litres_BottomSheetDialogStyle = 2132017949;
    }
}
