package ru.calvovel.android.reader.ui.fragments;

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
        Runnable restoreFocus = new NoteFocusRestoreRunnable(owner);
        owner.keyboardRunnable = restoreFocus;
        owner.noteInput.postDelayed(restoreFocus, 500L);
    }
}
