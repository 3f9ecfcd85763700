/*
 * Pushes the nested sequences emitted by the view model into every BookListSequence child
 * currently attached to the header fragment.
 */
package ru.calvovel.android.ui.fragments.sequencefragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.List;

import ru.calvovel.android.ui.fragments.booksequencelist.BookListSequence;

public final class NestedSequencesObserver implements Observer<List> {
    public final SequenceHeaderFragment headerFragment;

    public NestedSequencesObserver(SequenceHeaderFragment headerFragment) {
        this.headerFragment = headerFragment;
    }

    @Override
    public final void onChanged(List sequences) {
        // Null or empty lists are skipped, so children keep what they had; pages added later get
        // nothing until the list is emitted again.
        if (sequences != null && !sequences.isEmpty()) {
            for (Fragment fragment : headerFragment.getChildFragmentManager().getFragments()) {
                if (fragment instanceof BookListSequence) {
                    ((BookListSequence) fragment).setNestedSequences(sequences);
                }
            }
        }
    }
}
