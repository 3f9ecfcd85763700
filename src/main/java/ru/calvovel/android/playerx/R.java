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
		public static final int helper_fragment_mini_player = 2131558609;

		private layout() {
		}
	}

	public static final class xml {
		public static final int helper_fragment_mini_player_scene = 2132148231;

		private xml() {
		}
	}
}
