/*
 * Returns value minus one, so 3 gives 2. Zero throws NullPointerException, and negative values
 * pass through.
 */
package xyz.dramenia.ui;

public final class SmileSizeResolver {
    public static int decrement(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
