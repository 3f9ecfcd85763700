package ru.calvovel.android.reader.generated;

/**
 * A point in page coordinates, in draw units
 */
public final class ReaderPoint {
    final float mX;
    final float mY;

    public ReaderPoint(
            float x,
            float y) {
        this.mX = x;
        this.mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
