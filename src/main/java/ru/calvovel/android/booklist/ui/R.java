package ru.calvovel.android.booklist.ui;

public final class R {
    public static final class Id {
        public static final int composeContainer = 2131362248;
        public static final int imageViewCloseBookListActionMenu = 2131362634;
        public static final int textViewBookListTitle = 2131363698;
        public static final int textViewRemoveListAction = 2131363767;
        public static final int textViewRenameAction = 2131363768;
        public static final int tvBookListSubTitle = 2131363878;
    }

    public static final class dimen {
        public static final int book_list_column_width_horizontal = 2131165303;
        public static final int book_list_edit_text_size = 2131165304;
        public static final int book_list_item_margin_left_right = 2131165306;
        public static final int button_corner_radius = 2131165319;
        public static final int input_outline_radius = 2131165457;
        public static final int item_book_cover_height = 2131165458;
        public static final int item_book_cover_width = 2131165459;
    }

    public static final class layout {
        public static final int bottom_sheet_dialog_fragment_book_list_action_menu = 2131558437;
        public static final int list_item_recommedations_banner = 2131558790;
    }

    public static final class style {
        public static final int ActionsButtonHorizontal = 2132017152;
        public static final int BookTileOpenButtonStyle = 2132017471;
        public static final int LtPopupStyle = 2132017523;
    }

    public static final class drawable {
        public static final int bg_book_list_edit_text = 2131230915;
        public static final int btn_main_action_green_back_new = 2131231105;
        public static final int heart_brush = 2131231211;
        public static final int ic_refresh_32 = 2131231882;
        public static final int ic_trashbox_32 = 2131231985;
        public static final int place_holder_background_radius_10_silver = 2131232246;
        public static final int place_holder_background_radius_20_silver = 2131232247;
        public static final int placeholder_background = 2131232248;
        public static final int triple_heart = 2131232330;
    }
	public static final class string {
		public static final int show_first = 2131955759;
	}
}
