/*
 * Bundles a numeric font code with four Typeface variants for normal, bold, italic and bold-italic
 * text. The constructor passes each given face through Typeface.create with the matching style, so
 * a caller may pass one face for all four slots and still get styled variants.
 */
package ru.calvovel.android.reader.base.font;

import android.graphics.Typeface;

public class OReaderTypeface {

    public int mCode;
    public Typeface normal;
    public Typeface bold;
    public Typeface italic;
    public Typeface boldItalic;

    /**
     * The argument order is italic before bold, unlike the order of the fields.
     */
    public OReaderTypeface(int code, Typeface normal, Typeface italic, Typeface bold, Typeface boldItalic) {
        mCode = code;
        this.normal = Typeface.create(normal, Typeface.NORMAL);
        this.bold = Typeface.create(bold, Typeface.BOLD);
        this.italic = Typeface.create(italic, Typeface.ITALIC);
        this.boldItalic = Typeface.create(boldItalic, Typeface.BOLD_ITALIC);
    }

    public int getCode() {
        return mCode;
    }

    public Typeface getNormal() {
        return normal;
    }

    public Typeface getBold() {
        return bold;
    }

    public Typeface getItalic() {
        return italic;
    }

    public Typeface getBoldItalic() {
        return boldItalic;
    }

    @Override
    public String toString() {
        return "mCode=" + mCode;
    }
}
