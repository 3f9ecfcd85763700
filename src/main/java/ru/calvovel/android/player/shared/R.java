package ru.calvovel.android.player.shared;

public final class R {
    private R() { }

    public static final class attr {
        public static final int backgroundSurface = 0x7f04006e;
        public static final int contentPrimary = 0x7f0401f7;
        public static final int contentSecondary = 0x7f0401f9;
        public static final int miniPlayerIndicatorSurface = 0x7f04049b;
        public static final int miniPlayerTrackSurface = 0x7f04049c;
        public static final int scrollingSpeed = 0x7f040581;
        public static final int tickerText = 0x7f0406fc;

        private attr() {}
        public static final int colorSecondary = 2130772093;
    }

    public static final class dimen {
        public static final int mini_player_cover_cornver_radius = 0x7f0703bc;
        public static final int sync_block_card_elevation = 0x7f07051d;
        public static final int sync_block_icon_button_padding = 0x7f07051e;
        public static final int sync_block_width = 0x7f07051f;
        public static final int sync_corner_radius_block = 0x7f070520;
        public static final int sync_corner_radius_button = 0x7f070521;

        private dimen() {}
    }

    public static final class drawable {
        public static final int play_pause_btn_buffering = 2131262036;
        public static final int play_pause_btn = 2131262035;
        public static final int pause_big = 2131262033;
        public static final int bg_mini_player_cover = 0x7f080116;
        public static final int ic_bookmark = 0x7f080226;
        public static final int ic_bookmark_selected = 0x7f080229;
        public static final int ic_button_pause_state_default = 0x7f080230;
        public static final int ic_button_pause_state_tap = 0x7f080231;
        public static final int ic_button_play_state_default = 0x7f080232;
        public static final int ic_button_play_state_tap_mode = 0x7f080233;
        public static final int ic_chevron_down = 0x7f08024d;
        public static final int ic_close_player = 0x7f080265;
        public static final int ic_info_24 = 0x7f0803ce;
        public static final int ic_text_book_16 = 0x7f0804ec;
        public static final int image_place_holder = 0x7f080517;
        public static final int play_big = 0x7f087a52;
        public static final int selector_button_pause = 0x7f08061b;
        public static final int selector_button_play = 0x7f08061c;

        private drawable() {}
    }

    public static final class id {
        public static final int reader_dialog_textview = 2131363257;
        public static final int buttonOpenAnotherSyncedVersion = 0x7f0a0156;
        public static final int image_view = 0x7f0a0361;
        public static final int openOnboardingButton = 0x7f0a0532;
        public static final int textViewBookSyncedDescription = 0x7f0a0778;

        private id() {}
    }

    public static final class layout {
        public static final int view_reader_dialog = 2131562068;
        public static final int view_play_pause_btn = 2131562067;
        public static final int layout_sync = 0x7f0d0140;
        public static final int view_play_pause_btn_mini_player = 0x7f0d0286;

        private layout() {}
    }

    public static final class style {
        public static final int Litres_TextAppearance_Player_Header_SecondaryTitle = 0x7f14016f;
        public static final int Litres_TextAppearance_Player_Header_Title = 0x7f140170;
        public static final int ReaderTheme_Bookmark_Dialog = 0x7f1401d7;
        public static final int ReaderTheme_DialogAnimation = 0x7f1401d8;

        private style() {}
    }

    public static final class styleable {
        public static final int RunningTextView_scrollingSpeed = 0;
        public static final int RunningTextView_tickerText = 1;
        public static final int[] RunningTextView = {0x7f040581, 0x7f0406fc};

        private styleable() {}
    }

    public static final class color {
        public static final int silver = 2131100903;
        public static final int manatee = 2131100537;
    }
}
