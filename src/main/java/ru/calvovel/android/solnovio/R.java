package ru.calvovel.android.solnovio;

public final class R {
	public static final class string {
		public static final int chapter_comments = 2131955779;
		public static final int network_error_no_internet = 2131955780;
		public static final int network_error_try_update = 2131955781;
	}
}
