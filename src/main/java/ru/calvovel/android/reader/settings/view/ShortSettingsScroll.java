/*
 * ScrollView that registers a ScrollPreDrawListener on its view tree observer only when
 * constructed with attributes, as happens on XML inflation; the one-argument constructor registers
 * nothing.
 */
package ru.calvovel.android.reader.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import settingslisteners.ScrollPreDrawListener;

public class ShortSettingsScroll extends ScrollView {

    /**
     * Starts false.
     */
    public boolean initialized = false;

    public ShortSettingsScroll(Context context) {
        super(context);
    }

    public ShortSettingsScroll(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        getViewTreeObserver().addOnPreDrawListener(new ScrollPreDrawListener(this));
    }
}
