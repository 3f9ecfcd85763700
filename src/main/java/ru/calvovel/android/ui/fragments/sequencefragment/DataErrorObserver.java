/*
 * Logs sequence load failures reported by the view model, writing the error code and message
 * through the header fragment's logger.
 */
package ru.calvovel.android.ui.fragments.sequencefragment;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import ru.calvovel.android.ralvifen.models.DataError;

public final class DataErrorObserver implements Observer<DataError> {
    public final SequenceHeaderFragment headerFragment;

    public DataErrorObserver(SequenceHeaderFragment headerFragment) {
        this.headerFragment = headerFragment;
    }

    @Override
    public final void onChanged(@Nullable DataError error) {
        // A null value means no error and is ignored; nothing is shown to the user.
        if (error != null) {
            headerFragment.logger.getValue().e("Fail  to load sequnce. code is: " + error.getErrorCode() + ". Message: " + error.getErrorMessage());
        }
    }
}
