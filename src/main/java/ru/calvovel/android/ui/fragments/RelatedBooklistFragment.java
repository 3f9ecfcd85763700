/*
 * Book list of books related to one book. The book id is stored in the arguments under a fixed key
 * and read back to get the related-books repository from BookRepositoryProvider. Display comes
 * from the base list fragment.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.ralvifen.BookRepositoryProvider;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.ui.fragments.booklists.BaseBookListFragment;

public class RelatedBooklistFragment extends BaseBookListFragment {

    public static Bundle getArguments(long bookId) {
        Bundle args = new Bundle();
        args.putLong("RelatedBooklistFragment.ARGUMENT_BOOK_ID", bookId);
        return args;
    }

    public static RelatedBooklistFragment newInstance(long bookId) {
        RelatedBooklistFragment fragment = new RelatedBooklistFragment();
        Bundle args = getArguments(bookId);
        fragment.setArguments(args);
        return fragment;
    }

    public RelatedBooklistFragment() {
        // Required empty public constructor
    }

    @Override
    public @NotNull BookFlowRepository getRepository() {
        // The id is read from the arguments on each call. A missing key gives 0.
        return BookRepositoryProvider.INSTANCE.getRelatedBooksRepo(requireArguments().getLong("RelatedBooklistFragment.ARGUMENT_BOOK_ID"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The value is discarded. The call only makes creation fail early, because
        // requireArguments throws when no arguments bundle was set.
        requireArguments().getLong("RelatedBooklistFragment.ARGUMENT_BOOK_ID");
    }

    @Override
    public String getListName() {
        return "Related Books";
    }
}
