/*
 * One click listener serves two screens, chosen by kind. Kind 0 sends the typed review text
 * through the write-review fragment's view model. Every other kind handles a tap on a reader
 * selection note in the reader quotes list. The owner and payload casts must match the kind given
 * at construction.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write;

import android.view.View;

import ru.calvovel.android.bookcard.databinding.FragmentWriteReviewBinding;
import ru.calvovel.android.reader.entities.ReaderSelectionNote;
import ru.calvovel.android.reader.ui.fragments.ReaderQuotesListFragment;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WriteReviewBottomSheetFragment writeReviewBottomSheetFragment = (WriteReviewBottomSheetFragment) this.owner;
                FragmentWriteReviewBinding fragmentWriteReviewBinding = (FragmentWriteReviewBinding) this.payload;
                WriteReviewBottomSheetFragment.Companion companion = WriteReviewBottomSheetFragment.Companion;
                // String.valueOf turns a null text into the string "null" instead of throwing, so
                // sendReview always receives a non-null string.
                writeReviewBottomSheetFragment.getViewModel().sendReview(String.valueOf(fragmentWriteReviewBinding.etUserReview.getText()));
                return;
            default:
                ReaderQuotesListFragment.QuotesAdapter quotesAdapter = (ReaderQuotesListFragment.QuotesAdapter) this.owner;
                ReaderSelectionNote readerSelectionNote = (ReaderSelectionNote) this.payload;
                ReaderQuotesListFragment readerQuotesListFragment = quotesAdapter.fragment;
                // Empty notes are ignored. For other notes, the back press happens before the note
                // listener is called.
                if (!readerSelectionNote.isEmpty()) {
                    readerQuotesListFragment.getActivity().onBackPressed();
                    readerQuotesListFragment.noteClickListener.onReaderSelectionClick(readerSelectionNote);
                    return;
                }
                return;
        }
    }

    /**
     * Owner and payload are only cast inside onClick, so a pair that does not match the kind fails
     * on click, not here.
     */
    public DispatchingClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }
}
