package ru.calvovel.android.reader.generated;

/**
 * A selected range of the book: its pointers, its end points on the page, its text and the rects it covers
 */
public final class ReaderSelection {
    final SelectionType mType;
    final String mStartPointer;
    final String mEndPointer;
    final ReaderPoint mStartPoint;
    final ReaderPoint mEndPoint;
    final String mTitle;
    final String mContent;
    final java.util.ArrayList<ReaderRect> mRects;

    public ReaderSelection(
            SelectionType type,
            String startPointer,
            String endPointer,
            ReaderPoint startPoint,
            ReaderPoint endPoint,
            String title,
            String content,
            java.util.ArrayList<ReaderRect> rects) {
        this.mType = type;
        this.mStartPointer = startPointer;
        this.mEndPointer = endPointer;
        this.mStartPoint = startPoint;
        this.mEndPoint = endPoint;
        this.mTitle = title;
        this.mContent = content;
        this.mRects = rects;
    }

    public SelectionType getType() {
        return mType;
    }

    public String getStartPointer() {
        return mStartPointer;
    }

    public String getEndPointer() {
        return mEndPointer;
    }

    public ReaderPoint getStartPoint() {
        return mStartPoint;
    }

    public ReaderPoint getEndPoint() {
        return mEndPoint;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public java.util.ArrayList<ReaderRect> getRects() {
        return mRects;
    }
}
