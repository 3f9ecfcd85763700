package ru.calvovel.android.reader.generated;

/**
 * A rectangle in page coordinates: its top-left corner and its size
 */
public final class ReaderRect {
    final float mX;
    final float mY;
    final float mWidth;
    final float mHeight;

    public ReaderRect(
            float x,
            float y,
            float width,
            float height) {
        this.mX = x;
        this.mY = y;
        this.mWidth = width;
        this.mHeight = height;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }
}
