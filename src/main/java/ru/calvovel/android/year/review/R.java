package ru.calvovel.android.year.review;

public final class R {

    public static final class drawable {
        public static final int large_view_holder_line = 2131232041;
        public static final int people_with_book = 2131232236;
        public static final int people_with_stairs = 2131232237;
        public static final int peoples_with_tree = 2131232238;
        public static final int top_background = 2131232324;
    }
	public static final class string {
		public static final int reveal_yearly_reflection = 2131955794;
		public static final int review_teaser_description = 2131955795;
		public static final int review_teaser_title = 2131955796;
		public static final int show = 2131955797;
		public static final int win_50k_interim_results = 2131955798;
		public static final int year_review_brand = 2131955799;
	}
}
