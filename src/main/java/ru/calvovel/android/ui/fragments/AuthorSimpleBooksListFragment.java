/*
 * Book list for one author, sorted by BooksRequestSortOrder.POP. The author id travels in the
 * fragment arguments, and getRepository reads it each time it asks the provider for a repository.
 * Create it with newInstance, or set arguments from getArguments, before the repository is
 * requested.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.ralvifen.BookRepositoryProvider;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.core.helpers.BooksRequestSortOrder;
import ru.calvovel.android.ui.fragments.booklists.BaseBookListFragment;

public class AuthorSimpleBooksListFragment extends BaseBookListFragment {

    private static final String ARGUMENT_AUTHOR_ID = "AuthorSimpleBooksListFragment.ARGUMENT_AUTHOR_ID";

    @Override
    public String getListName() {
        return "Simple author books";
    }

    @Override
    public String getScreenName() {
        return "Simple author books";
    }

    public static Bundle getArguments(String authorId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_AUTHOR_ID,authorId);
        return bundle;
    }

    public static AuthorSimpleBooksListFragment newInstance(String authorsId) {
        AuthorSimpleBooksListFragment fragment = new AuthorSimpleBooksListFragment();
        fragment.setArguments(getArguments(authorsId));
        return fragment;
    }

    @NotNull
    @Override
    public BookFlowRepository getRepository() {
        // The sort order is fixed at POP, so the only thing that varies between instances is the
        // author id; a missing arguments Bundle throws from requireArguments.
        return BookRepositoryProvider.INSTANCE.getAuthorBookRepo(requireArguments().getString(ARGUMENT_AUTHOR_ID), BooksRequestSortOrder.POP);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates to the superclass; no arguments are read here, since getRepository reads
        // them on demand.
        super.onCreate(savedInstanceState);
    }

}
