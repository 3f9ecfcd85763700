package ru.calvovel.android.resourceprovider;

public final class R {
	public static final class string {
		public static final int action_buy = 2131955213;
		public static final int book_card_and_others = 2131955696;
		public static final int follows_translator = 2131955697;
		public static final int follows_translators = 2131955698;
		public static final int paperbook_cover_type = 2131955699;
		public static final int paperbook_page_count = 2131955700;
		public static final int paperbook_publisher = 2131955701;
		public static final int paperbook_size = 2131955702;
		public static final int paperbook_size_template = 2131955703;
		public static final int paperbook_weight = 2131955704;
		public static final int paperbook_weight_template = 2131955705;
	}
}
