/*
 * Hands out sequential ints starting from 0.
 */
package ru.calvovel.android.downloader.utils;

public class IntIdGenerator {
    public int counter = 0;

    public int getNext() {
        // The post-increment returns the value before the increment, so the calls yield 0, 1, 2,
        // and after Integer.MAX_VALUE the counter wraps to Integer.MIN_VALUE.
        return counter++;
    }
}
