package ru.calvovel.android.reader.ui.fragments;

import androidx.media3.session.b6_2;

/** Clears the note field's focus and posts a delayed follow-up task on it. */
public final class NoteFocusRunnable implements Runnable {

    public final ReaderQuotesAddNoteFragment fragment;

    public NoteFocusRunnable(ReaderQuotesAddNoteFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The delayed task is kept on the fragment, so it can be reached after posting; it runs 500 ms
     * after focus is cleared.
     */
    @Override
    public void run() {
        ReaderQuotesAddNoteFragment owner = this.fragment;
        owner.noteInput.clearFocus();
        b6_2 restoreFocus = new b6_2(owner, 2);
        owner.keyboardRunnable = restoreFocus;
        owner.noteInput.postDelayed(restoreFocus, 500L);
    }
}
