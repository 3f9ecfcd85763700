/*
 * Ties keyboard visibility to focus: every focus change of the view calls setKeyboardVisible on
 * the note fragment, with true when focus is gained and false when it is lost.
 */
package ru.calvovel.android.reader.ui.fragments;

import android.view.View;

/** Passes focus changes on to the fragment. */
public final class NoteFocusChangeListener implements View.OnFocusChangeListener {

    public final ReaderQuotesAddNoteFragment fragment;

    public NoteFocusChangeListener(ReaderQuotesAddNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        fragment.setKeyboardVisible(hasFocus);
    }
}
