package app.shared.ui.fragments.callbacks;

import androidx.fragment.app.Fragment;

import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.ui.fragments.GenreBooksFragment;

/**
 * Loading the subgenres failed: clears the in-progress flag and passes the error to every child
 * page that listens for subgenre updates.
 */
public final class SubGenresErrorCallback implements LTCatalitClient.ErrorHandler {

    private final GenreBooksFragment fragment;

    public SubGenresErrorCallback(GenreBooksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleError(int errorCode, String errorMessage) {
        fragment.updateGenresInProgress = false;
        if (!fragment.isAdded()) {
            return;
        }
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof GenreBooksFragment.SubGenresUpdatesListener) {
                ((GenreBooksFragment.SubGenresUpdatesListener) child).onSubgenresError(errorCode, errorMessage);
            }
        }
    }
}
