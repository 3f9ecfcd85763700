package ru.calvovel.android.reader.generated;

/**
 * The pointer and chapter title of a paginated page
 */
public final class ReaderPageMeta {
    final String mPointer;
    final String mTitle;

    public ReaderPageMeta(
            String pointer,
            String title) {
        this.mPointer = pointer;
        this.mTitle = title;
    }

    public String getPointer() {
        return mPointer;
    }

    public String getTitle() {
        return mTitle;
    }
}
