/*
 * Passes the nested sequence list, when it changes, to the BookListSequence children attached to
 * the header fragment. Null and empty lists are skipped, so the children keep whatever they last
 * received.
 */
package ru.calvovel.android.ui.fragments.sequencefragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ru.calvovel.android.ui.fragments.booksequencelist.BookListSequence;

public final class SubsequenceInfoObserver implements Observer {
    public final SequenceHeaderFragment fragment;

    public SubsequenceInfoObserver(SequenceHeaderFragment sequenceHeaderFragment) {
        this.fragment = sequenceHeaderFragment;
    }

    public final void onChanged(Object it) {
        List list = (List) it;
        if(list != null) {
            if (!list.isEmpty()) {
                // Only children that are attached at the moment of the change are updated. One
                // added later gets nothing until the next non-empty value.
                Collection<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
                Iterator<Fragment> iterator = childFragments.iterator();

                while (iterator.hasNext()) {
                    Fragment childFragment = iterator.next();
                    // Other child fragments are passed over. If several BookListSequence children
                    // exist, each one receives the list.
                    if (childFragment instanceof BookListSequence) {
                        ((BookListSequence) childFragment).setNestedSequences(list);
                    }
                }
            }
        }
    }
}
