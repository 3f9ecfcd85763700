/*
 * Book list that loads one fixed collection, id 18, sorted by popularity, and gives the base class
 * its list name.
 */
package ru.calvovel.android.ui.fragments;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.ralvifen.BookRepositoryProvider;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.core.helpers.BooksRequestSortOrder;
import ru.calvovel.android.ui.fragments.booklists.BaseBookListFragment;

public class SoonInMarketBooksListForMainFragment extends BaseBookListFragment {

    @NotNull
    @Override
    public BookFlowRepository getRepository() {
        // The collection id is a fixed value; nothing passed to the fragment changes it.
        return BookRepositoryProvider.INSTANCE.getBookCollectionRepo(18L, BooksRequestSortOrder.POP);
    }

    @Override
    public String getListName() {
        return "Soon in market books";
    }
}
