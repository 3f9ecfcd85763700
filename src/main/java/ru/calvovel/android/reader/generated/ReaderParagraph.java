package ru.calvovel.android.reader.generated;

/**
 * A laid-out paragraph of a page; a block paragraph holds child paragraphs placed relative to it
 */
public final class ReaderParagraph {
    final ParagraphType mType;
    final ReaderRect mRect;
    final LightStyle mStyle;
    final String mReference;
    final String mImageName;
    final ReaderRect mImageRect;
    final java.util.ArrayList<ReaderLine> mLines;
    final java.util.ArrayList<ReaderParagraph> mChildParagraphs;

    public ReaderParagraph(
            ParagraphType type,
            ReaderRect rect,
            LightStyle style,
            String reference,
            String imageName,
            ReaderRect imageRect,
            java.util.ArrayList<ReaderLine> lines,
            java.util.ArrayList<ReaderParagraph> childParagraphs) {
        this.mType = type;
        this.mRect = rect;
        this.mStyle = style;
        this.mReference = reference;
        this.mImageName = imageName;
        this.mImageRect = imageRect;
        this.mLines = lines;
        this.mChildParagraphs = childParagraphs;
    }

    public ParagraphType getType() {
        return mType;
    }

    public ReaderRect getRect() {
        return mRect;
    }

    public LightStyle getStyle() {
        return mStyle;
    }

    public String getReference() {
        return mReference;
    }

    public String getImageName() {
        return mImageName;
    }

    public ReaderRect getImageRect() {
        return mImageRect;
    }

    public java.util.ArrayList<ReaderLine> getLines() {
        return mLines;
    }

    public java.util.ArrayList<ReaderParagraph> getChildParagraphs() {
        return mChildParagraphs;
    }
}
