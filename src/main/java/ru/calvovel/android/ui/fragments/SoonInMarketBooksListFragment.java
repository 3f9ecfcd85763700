package ru.calvovel.android.ui.fragments;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.ralvifen.BookRepositoryProvider;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.core.helpers.BooksRequestSortOrder;
import ru.calvovel.android.ui.fragments.booklists.BaseBookListFragment;

/**
 * Fixed collection 78 sorted by popularity, with the belverex header added.
 */
public class SoonInMarketBooksListFragment extends BaseBookListFragment {

    @NotNull
    @Override
    public BookFlowRepository getRepository() {
        return BookRepositoryProvider.INSTANCE.getBookCollectionRepo(78L, BooksRequestSortOrder.POP);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Added once the activity exists; every re-run of this method calls addHeaderBelverex
        // again.
        addHeaderBelverex();
    }

    @Override
    public String getListName() {
        return "Soon in market books";
    }
}
