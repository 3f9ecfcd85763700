package ru.calvovel.android.follows.feature;

public final class R {

    public static final class drawable {

        public static final int ic_add_new_follows = 0x7f0801f6;

        public static final int ic_all_follows_arrow_right = 0x7f0801f9;

        public static final int ic_back_from_follows = 0x7f08020c;

        public static final int ic_follows_sort = 0x7f0803b8;

        public static final int ic_go_to_page = 0x7f0803bf;

        public static final int ic_horizontal_triple_dot = 0x7f0803cb;

        public static final int ic_start_notification = 0x7f0804e2;

        public static final int ic_stop_notification = 0x7f0804e7;

        public static final int ic_unfollow = 0x7f0804f6;
    }
	public static final class string {
		public static final int follows_last_introduced_new_chapter = 2131955751;
		public static final int last_update_date = 2131955752;
	}
}
