/*
 * Holds a Rect given at construction, readable through the public field or getRect.
 */
package ru.calvovel.android.reader.entities;

import android.graphics.Rect;

public class WordRect {
    public Rect rect;

    public WordRect(String word, Rect rect) {
        this.rect = rect;
    }

    public Rect getRect() {
        return rect;
    }
}
