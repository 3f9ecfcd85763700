package ru.calvovel.android.reader.ui.fragments;

/**
 * The delayed follow-up of {@link NoteFocusRunnable}: gives the note field its focus back, and the
 * field's focus listener shows the keyboard again.
 */
public final class NoteFocusRestoreRunnable implements Runnable {

    public final ReaderQuotesAddNoteFragment fragment;

    public NoteFocusRestoreRunnable(ReaderQuotesAddNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.noteInput.requestFocus();
    }
}
