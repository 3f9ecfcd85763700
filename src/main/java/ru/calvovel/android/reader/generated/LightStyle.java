package ru.calvovel.android.reader.generated;

/**
 * The font and decorations of a laid-out paragraph
 */
public final class LightStyle {
    final FontStyle mFontStyle;
    final FontWeight mFontWeight;
    final java.util.HashSet<DecorationStyle> mDecorations;

    public LightStyle(
            FontStyle fontStyle,
            FontWeight fontWeight,
            java.util.HashSet<DecorationStyle> decorations) {
        this.mFontStyle = fontStyle;
        this.mFontWeight = fontWeight;
        this.mDecorations = decorations;
    }

    public FontStyle getFontStyle() {
        return mFontStyle;
    }

    public FontWeight getFontWeight() {
        return mFontWeight;
    }

    public java.util.HashSet<DecorationStyle> getDecorations() {
        return mDecorations;
    }
}
