/*
 * Book list of popular books with subscription ads. The page size passed to newInstance is stored
 * in the arguments and read back to pick the repository from BookRepositoryProvider. A header is
 * added once the activity is created.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.ralvifen.BookRepositoryProvider;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.ui.fragments.booklistsubscriptionad.SubscrptionAdsBookList;

public class PopularBooksListFragment extends SubscrptionAdsBookList {

    public static final String LIST_NAME = "Popular books";
    public static final String ARG_POPULAR_BOOKS_LIST_FRAGMENT = "ARG_POPULAR_BOOKS_LIST_FRAGMENT";

    public PopularBooksListFragment() {
    }

    public static PopularBooksListFragment newInstance(int perPage) {
        PopularBooksListFragment fragment = new PopularBooksListFragment();
        Bundle args = getArguments(perPage);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the same bundle that newInstance attaches, so a caller can create the fragment some
     * other way and still supply the page size.
     */
    @NotNull
    public static Bundle getArguments(int perPage) {
        Bundle args = new Bundle();
        args.putInt(ARG_POPULAR_BOOKS_LIST_FRAGMENT, perPage);
        return args;
    }

    @Override
    public @NotNull BookFlowRepository getRepository() {
        // Read from the arguments on each call. requireArguments throws when no bundle is set, and
        // getInt gives 0 when the key is missing.
        int perPage = requireArguments().getInt(ARG_POPULAR_BOOKS_LIST_FRAGMENT);
        return BookRepositoryProvider.INSTANCE.getPopularBooksRepo(perPage);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called after the base class's own activity-created setup, so the header is added to an
        // already prepared list.
        addHeaderBelverex();
    }

    @Override
    public String getListName() {
        return LIST_NAME;
    }
}
