package ru.calvovel.android.book.sync.position;

public final class R {
    public static final class dimen {
        public static final int info_block_horizontal_margin = 0x7f070110;
        public static final int margin_xxlarge = 0x7f070392;
        public static final int synced_book_bottom_margin = 0x7f070522;
        public static final int synced_book_horizontal_padding = 0x7f070523;
        public static final int synced_book_loading_track_corner_radius = 0x7f070524;
    }

    public static final class drawable {
        public static final int bg_info_block = 0x7f080104;
        public static final int ic_headphones_small = 0x7f0803c3;
        public static final int ic_logo_audio_sync = 0x7f0803e7;
        public static final int ic_logo_text_sync = 0x7f0803eb;
    }

    public static final class id {
        public static final int buttonLoadSyncedBookHomeUp = 0x7f0a0150;
        public static final int indicatorLoadSyncedBookProgress = 0x7f0a036b;
        public static final int loadSyncedBookTitle = 0x7f0a0461;
        public static final int textAndAudioSyncBackToButton = 0x7f0a0746;
        public static final int textAndAudioSyncControlsContainer = 0x7f0a0747;
        public static final int textAndAudioSyncDescription = 0x7f0a0748;
        public static final int textAndAudioSyncDontShowAgainSwitcher = 0x7f0a0749;
        public static final int textAndAudioSyncGoToButton = 0x7f0a074a;
        public static final int textAndAudioSyncLogo = 0x7f0a074b;
        public static final int textAndAudioSyncNestedScrollView = 0x7f0a074c;
        public static final int textAndAudioSyncTitle = 0x7f0a074d;
    }

    public static final class layout {
        public static final int load_synced_book_fragment = 0x7f0d01ba;
        public static final int text_and_audio_sync_onboarding_fragment = 0x7f0d0272;
    }

    public static final class style {
        public static final int BlockInfoStyle = 0x7f14012f;
        public static final int HeaderTextAppearance1 = 0x7f140165;
        public static final int HeaderTextAppearance2 = 0x7f140166;
        public static final int Theme_Litres_FullScreenSyncDialog = 0x7f14032d;
    }
}
