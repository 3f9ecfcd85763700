package ru.calvovel.android.reader;

@SuppressWarnings("all")
public final class R {

    public static final class drawable {
        public static final int ic_pdf_share = 2131234416;
        public static final int ic_pdf_note = 2131234415;
        public static final int ic_pdf_delete = 2131234414;
        public static final int ic_pdf_add_note = 2131234413;
    }

    public static final class string {
        public static final int pdf_edit_note = 2131955638;
        public static final int pdf_add_note = 2131955637;
        public static final int note_share = 2131955636;
        public static final int note_remove = 2131955635;
    }
}
