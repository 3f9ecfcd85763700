package ru.calvovel.android.author;

public final class R {
    public static final class drawable {
        public static final int dot = 2131231178;
        public static final int dzen_logo = 2131231186;
        public static final int ic_donate_24 = 2131231356;
        public static final int telegram_logo = 2131232314;
        public static final int vk_logo = 2131232357;
    }
	public static final class string {
		public static final int action_subscribe = 2131955296;
		public static final int action_unsubscribe = 2131955295;
		public static final int author_card_tab_about_new = 2131955691;
		public static final int author_card_tab_series_new = 2131955692;
		public static final int tab_books = 2131955693;
	}
	public static final class plurals {
		public static final int followers_count = 2131824129;
	}
}
