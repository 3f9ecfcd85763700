package ru.calvovel.android.bookinfo;

public final class R {
    public static final class drawable {
        public static final int ic_audio_format = 2131231239;
        public static final int ic_audio_to_text_linked_format_v2 = 2131231240;
        public static final int ic_audio_to_text_sync_format = 2131231241;
        public static final int ic_text_audio_synced_format = 2131231979;
        public static final int ic_text_format = 2131231981;
        public static final int ic_text_to_audio_linked_format_v2 = 2131231982;
    }
}
