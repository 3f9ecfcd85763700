package ru.calvovel.android.bookinfo;

public final class R {
    public static final class drawable {
        public static final int ic_audio_format = 2131231239;
        public static final int ic_audio_to_text_linked_format = 2131231231;
        public static final int ic_audio_to_text_linked_format_transparent = 2131231233;
        public static final int ic_audio_to_text_linked_format_v2 = 2131231240;
        public static final int ic_audio_to_text_sync_format = 2131231241;
        public static final int ic_text_audio_synced_format = 2131231979;
        public static final int ic_text_format = 2131231981;
        public static final int ic_text_to_audio_linked_format_v2 = 2131231982;
    }

    public static final class string {
        public static final int book_card_audio = 2131980976;
        public static final int book_card_text = 2131980977;
        public static final int book_card_webtoon = 2131980978;
        public static final int book_minicard_autoreader_chip_title = 2131980979;
        public static final int book_minicard_draft_chip_title = 2131980980;
        public static final int book_minicard_pdf_chip_title = 2131980981;
        public static final int book_minicard_podcast_chip_title = 2131980982;
        public static final int book_minicard_preorder_chip_title = 2131980983;
        public static final int tiles_marketing_label_new = 2131980652;
        public static final int tiles_marketing_label_sales_exclisuve = 2131980653;
        public static final int tiles_marketing_label_sales_hit = 2131980654;
    }
}
