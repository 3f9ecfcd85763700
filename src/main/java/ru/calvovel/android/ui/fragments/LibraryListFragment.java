/*
 * Book list screen that takes its books from BookRepositoryProvider's library repository and
 * reports "Library Books" as its list name. All other behaviour comes from BaseBookListFragment.
 */
package ru.calvovel.android.ui.fragments;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.ralvifen.BookRepositoryProvider;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.ui.fragments.booklists.BaseBookListFragment;

public class LibraryListFragment extends BaseBookListFragment {

    @NotNull
    @Override
    public BookFlowRepository getRepository() {
        return BookRepositoryProvider.INSTANCE.getLibraryRepo();
    }

    @Override
    public String getListName() {
        return "Library Books";
    }
}
