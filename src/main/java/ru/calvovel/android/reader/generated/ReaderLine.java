package ru.calvovel.android.reader.generated;

/**
 * One laid-out line of a text paragraph, relative to the paragraph
 */
public final class ReaderLine {
    final ReaderRect mRect;
    final java.util.ArrayList<ReaderWord> mWords;

    public ReaderLine(
            ReaderRect rect,
            java.util.ArrayList<ReaderWord> words) {
        this.mRect = rect;
        this.mWords = words;
    }

    public ReaderRect getRect() {
        return mRect;
    }

    public java.util.ArrayList<ReaderWord> getWords() {
        return mWords;
    }
}
