/*
 * Immutable value holding a pointer string, a title, an integer depth and an integer page number,
 * each returned unchanged by its getter; toString lists the four fields in constructor order.
 */
package ru.calvovel.android.reader.generated;

public final class ReaderTocObject {
    final String mPointer;

    final String mTitle;

    final int mDepth;

    final int mPageNumber;

    public ReaderTocObject(
            String pointer,
            String title,
            int depth,
            int pageNumber) {
        this.mPointer = pointer;
        this.mTitle = title;
        this.mDepth = depth;
        this.mPageNumber = pageNumber;
    }

    public int getDepth() {
        return mDepth;
    }

    public int getPageNumber() {
        return mPageNumber;
    }

    public String getPointer() {
        return mPointer;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public String toString() {
        // String concatenation prints a null pointer or title as null, so this never throws on
        // them.
        return "ReaderTocObject" + "{" +
                "mPointer=" + mPointer +
                "," + "mTitle=" + mTitle +
                "," + "mDepth=" + mDepth +
                "," + "mPageNumber=" + mPageNumber +
                "}";
    }
}
