package ru.calvovel.android.ralvano;

public final class R {
	public static final class string {
		public static final int authorization_phone_is_added = 2131955755;
		public static final int authorization_phone_is_changed = 2131955756;
		public static final int authorization_phone_is_confirmed = 2131955757;
	}
}
