package ru.calvovel.android.reviews;

public final class R {

    public static final class color {
        public static final int bg_review_complain_button = 2131099699;
        public static final int review_complain_btn_bg = 2131100838;
        public static final int review_hint_color = 2131100839;
    }

    public static final class drawable {
        public static final int bg_complain_review_radio_button_non_selected = 2131230946;
        public static final int bg_complain_review_radio_button_selected = 2131230947;
        public static final int bg_complain_review_radio_button_style = 2131230948;
        public static final int ic_complain_dialog_close = 2131231337;
        public static final int ic_questionmark = 2131231825;
        public static final int ic_review_submenu = 2131231888;
    }

    public static final class layout {
        public static final int dialog_review_complain = 2131558501;
    }

    public static final class viewIds {
        public static final int btn_review_complain = 2131362101;
        public static final int et_review_complain_reason = 2131362454;
        public static final int ivClose = 2131362720;
        public static final int ivTop = 2131362756;
        public static final int layout_btn_container_review_complain = 2131362829;
        public static final int pb_review_complain = 2131363172;
        public static final int rb_drug_propaganda = 2131363243;
        public static final int rb_reason_other = 2131363244;
        public static final int rb_suicide_propaganda = 2131363246;
        public static final int rb_violence_propaganda = 2131363247;
        public static final int rg_review_complain = 2131363317;
        public static final int scroll_view_review_complain = 2131363387;
        public static final int tv_left_symbols_review_complain = 2131364088;
    }
	public static final class string {
		public static final int write_review_title_write_reply = 2131955758;
	}
}
