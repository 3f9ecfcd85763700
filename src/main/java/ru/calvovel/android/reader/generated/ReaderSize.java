/*
 * Immutable pair of float width and height with getters; toString prints both fields, so width 1
 * and height 2 print as ReaderSize{mWidth=1.0,mHeight=2.0}.
 */
package ru.calvovel.android.reader.generated;

public final class ReaderSize {
    final float mWidth;

    final float mHeight;

    public ReaderSize(
            float width,
            float height) {
        this.mWidth = width;
        this.mHeight = height;
    }

    public float getHeight() {
        return mHeight;
    }

    public float getWidth() {
        return mWidth;
    }

    @Override
    public String toString() {
        return "ReaderSize" + "{" +
                "mWidth=" + mWidth +
                "," + "mHeight=" + mHeight +
                "}";
    }
}
