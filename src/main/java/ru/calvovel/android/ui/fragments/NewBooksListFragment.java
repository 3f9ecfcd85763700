/*
 * Lists recently added books of a given type on top of the SubscrptionAdsBookList base, supplying
 * its repository and list name. newInstance stores the type in the arguments. getRepository reads
 * it back to fetch the matching recent-books repository from BookRepositoryProvider, and
 * addHeaderBelverex runs once the activity is created.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.common.di.helpers.AppConfigurationHelper;

import ru.calvovel.android.ralvifen.BookRepositoryProvider;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.ui.fragments.booklistsubscriptionad.SubscrptionAdsBookList;

public class NewBooksListFragment extends SubscrptionAdsBookList {
    public static final String LIST_NAME = "New Books";
    public static final String ARG_NEW_BOOKS_LIST_FRAGMENT = "ARG_NEW_BOOKS_LIST_FRAGMENT_A_TYPE";

    public static NewBooksListFragment newInstance(int aType) {
        Bundle args = AppConfigurationHelper.bundleWithInt(ARG_NEW_BOOKS_LIST_FRAGMENT, aType);

        NewBooksListFragment fragment = new NewBooksListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getListName() {
        return LIST_NAME;
    }

    @Override
    public BookFlowRepository getRepository() {
        // requireArguments throws if the fragment was built without arguments, so create it
        // through newInstance.
        int type = requireArguments().getInt(ARG_NEW_BOOKS_LIST_FRAGMENT);
        return BookRepositoryProvider.INSTANCE.getRecentBooksRepo(type);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addHeaderBelverex();
    }
}
