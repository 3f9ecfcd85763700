/*
 * Turns a colour string into an int through Color.parseColor on each getIntValue call, so an
 * unparseable string throws IllegalArgumentException there, not at construction.
 */
package xyz.dramenia.ui;

import android.graphics.Color;

public final class ParsedColorValue implements IntValueSource {
    @Override
    public int getIntValue() {

        return Color.parseColor(this.colorString);
    }

    public final String colorString;

    public ParsedColorValue(String colorString) {

        super();
        this.colorString = colorString;
    }
}
