/*
 * Opens the screen of one sequence when its row is clicked. It passes the sequence id and title,
 * and the holder's source, to the holder's navigator.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.view.View;

import ru.calvovel.android.core.models.Sequence;
import ru.calvovel.android.core.navigator.AppNavigator;

public final class SequenceClickListener implements View.OnClickListener {
    public final SequenceViewHolder sequenceViewHolder;
    public final Sequence sequence;

    public SequenceClickListener(SequenceViewHolder sequenceViewHolder, Sequence sequence) {
        this.sequenceViewHolder = sequenceViewHolder;
        this.sequence = sequence;
    }

    @Override
    public final void onClick(View view) {
        SequenceViewHolder sequenceViewHolder = this.sequenceViewHolder;
        AppNavigator appNavigator = sequenceViewHolder.navigator;
        Sequence sequence = this.sequence;
        // The navigator and source are read from the holder at click time, while the sequence is
        // the one bound when this listener was created.
        appNavigator.openSequence(sequence.getId(), sequence.getTitle(), sequenceViewHolder.source);
    }
}
