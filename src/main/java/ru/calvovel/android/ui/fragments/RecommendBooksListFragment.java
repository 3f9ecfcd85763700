/*
 * Book list of recommended books. The integer type given to newInstance is kept in the arguments
 * and passed to BookRepositoryProvider to pick the repository. Display comes from the base list
 * fragment.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.ralvifen.BookRepositoryProvider;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.ui.fragments.booklists.BaseBookListFragment;

public class RecommendBooksListFragment extends BaseBookListFragment {

    public static final String LIST_NAME = "Recommend Books";
    public static final String ARG_RECOMMEND_BOOKS_LIST_FRAGMENT_A_TYPE = "ARG_RECOMMEND_BOOKS_LIST_FRAGMENT_A_TYPE";

    public static RecommendBooksListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_RECOMMEND_BOOKS_LIST_FRAGMENT_A_TYPE, type);
        RecommendBooksListFragment fragment = new RecommendBooksListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public RecommendBooksListFragment() {
        // Required empty public constructor
    }

    @Override
    public @NotNull BookFlowRepository getRepository() {
        // The type is read from the arguments on each call. requireArguments throws without a
        // bundle, and a missing key gives 0.
        return BookRepositoryProvider.INSTANCE.getRecommendBooksRepo(
                requireArguments().getInt(ARG_RECOMMEND_BOOKS_LIST_FRAGMENT_A_TYPE));
    }

    @Override
    public String getListName() {
        return LIST_NAME;
    }
}
