package ru.calvovel.android.sequence;

public final class R {

    public static final class drawable {
        public static final int ic_error = 2131231386;
        public static final int ic_favourite_off_for_blur_bg = 2131231395;
        public static final int ic_favourite_on_for_blur_bg = 2131231397;
        public static final int rating_star = 2131232258;
    }
	public static final class string {
		public static final int book_card_minimum_review_length = 2131955760;
		public static final int book_card_review_error_not_sent = 2131955761;
		public static final int book_card_review_sent_to_moderation = 2131955762;
		public static final int book_card_review_symbols_count = 2131955763;
		public static final int book_card_send_review = 2131955764;
		public static final int book_card_thanking_explanation = 2131955765;
		public static final int book_card_thanks_for_your_time = 2131955766;
		public static final int dislike = 2131955767;
		public static final int error = 2131955768;
		public static final int error_data_load = 2131955769;
		public static final int go_to_review_rules = 2131955770;
		public static final int like = 2131955771;
		public static final int review_comment_was_removed_by_moderator = 2131955772;
		public static final int review_reply = 2131955773;
		public static final int screenreader_navigate_back = 2131955774;
		public static final int tab_about_sequence = 2131955775;
		public static final int tab_books = 2131955693;
		public static final int tab_reviews = 2131955776;
		public static final int user_blocked_by_you = 2131955777;
		public static final int you_have_hidden_the_user_review = 2131955778;
	}
	public static final class plurals {
		public static final int more_replies = 2131824164;
	}
}
