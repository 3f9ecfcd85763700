/*
 * Supplies BookCollectionFragment with the four-book collection repository for the collection id
 * taken from the arguments.
 */
package ru.calvovel.android.ui.fragments;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.ralvifen.BookRepositoryProvider;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.managers.CollectionManager;

public class FourBookCollectionFragment extends BookCollectionFragment implements CollectionManager.Delegate {

    @NotNull
    @Override
    public BookFlowRepository getRepository() {
        // A missing key gives getLong's default of 0; requireArguments throws only when there are
        // no arguments at all.
        long id = requireArguments().getLong("BookCollectionFragment.extras.collectionId");
        return BookRepositoryProvider.INSTANCE.getFourBookCollectionRepo(id);
    }

}
