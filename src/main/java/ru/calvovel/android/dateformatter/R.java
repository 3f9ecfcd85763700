package ru.calvovel.android.dateformatter;

public final class R {
	public static final class string {
		public static final int paperbook_date_day_after_tomorrow = 2132016160;
		public static final int paperbook_date_today = 2132016161;
		public static final int paperbook_date_tomorrow = 2132016162;
		public static final int paperbook_day_after_tomorrow = 2132016163;
		public static final int paperbook_delivery = 2132016164;
		public static final int paperbook_today = 2132016165;
		public static final int paperbook_tomorrow = 2132016166;
	}
}
