/*
 * Book shelf for a single author. The repository is built from the author id stored in the
 * fragment arguments. Create it through newInstance or getArguments so that getRepository can find
 * that id.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.ralvifen.BookRepositoryProvider;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.ui.fragments.bookshelf.BookShelfFragment;

public class AuthorMyBooklistFragment extends BookShelfFragment {

    private static final String ARG_AUTHOR_ID = "AuthorBooklistFragment.author_catalit_id";

    public static Bundle getArguments(String authorCatalitId) {
        Bundle args = new Bundle();
        args.putString(ARG_AUTHOR_ID, authorCatalitId);
        return args;
    }

    public static AuthorMyBooklistFragment newInstance(String authorId) {
        AuthorMyBooklistFragment fragment = new AuthorMyBooklistFragment();
        fragment.setArguments(getArguments(authorId));
        return fragment;
    }

    @NotNull
    @Override
    public BookFlowRepository getRepository() {
        // requireArguments throws if no arguments were set; a Bundle without the key yields a null
        // author id for the provider.
        return BookRepositoryProvider.INSTANCE.getMyAuthorBooksRepository(requireArguments().getString(ARG_AUTHOR_ID));
    }

    @Override
    public String getListName() {
        return "Author Books";
    }
}
