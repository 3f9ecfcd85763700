package ru.calvovel.android.solnovio;

public final class R {
	public static final class drawable {
		public static final int ic_round_close = 2131259471;
	}
	public static final class string {
		public static final int chapter_comments = 2131955779;
		public static final int network_error_no_internet = 2131955780;
		public static final int network_error_try_update = 2131955781;
	}
}
