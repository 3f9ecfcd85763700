package app.shared.ui.fragments.callbacks;

import androidx.fragment.app.Fragment;

import ru.calvovel.android.core.models.BaseGenre;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.ui.fragments.GenreBooksFragment;

/**
 * The genre with its subgenres is loaded: clears the in-progress flag and hands the genre to
 * every child page that listens for subgenre updates.
 */
public final class SubGenresLoadedCallback implements LTCatalitClient.SuccessHandlerData<BaseGenre> {

    private final GenreBooksFragment fragment;

    public SubGenresLoadedCallback(GenreBooksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(BaseGenre genre) {
        fragment.updateGenresInProgress = false;
        if (!fragment.isAdded()) {
            return;
        }
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof GenreBooksFragment.SubGenresUpdatesListener) {
                ((GenreBooksFragment.SubGenresUpdatesListener) child).onSubgenresLoaded(genre);
            }
        }
    }
}
