/*
 * Logs sequence loading failures for the header fragment each time its observed error value
 * changes. A null value means no error and is ignored.
 */
package ru.calvovel.android.ui.fragments.sequencefragment;

import androidx.lifecycle.Observer;

import ru.calvovel.android.ralvifen.models.DataError;
import ru.calvovel.android.logger.Logger;

public final class SequenceErrorObserver implements Observer {
    public final SequenceHeaderFragment fragment;

    public SequenceErrorObserver(SequenceHeaderFragment sequenceHeaderFragment) {this.fragment = sequenceHeaderFragment;
    }

    public final void onChanged(Object it) {
        // The cast assumes the observed data only carries a DataError or null. Any other type
        // throws here.
        DataError dataError = (DataError) it;
        SequenceHeaderFragment sequenceHeaderFragment = this.fragment;
        if (dataError != null) {
            Logger value = sequenceHeaderFragment.logger.getValue();
            // The code and message go into one error line through the fragment's logger.
            value.e("Fail  to load sequnce. code is: " + dataError.getErrorCode() + ". Message: " + dataError.getErrorMessage());
            return;
        }
    }
}
