/*
 * A click listener whose onClick body is empty, so every click is ignored.
 */
package ru.calvovel.android.reader.ui.fragments;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }
}
