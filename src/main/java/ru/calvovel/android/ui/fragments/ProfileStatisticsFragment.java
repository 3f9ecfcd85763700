/*
 * Profile statistics screen that shows the user's favorite genres. It subscribes to an observable
 * wrapper around the user's own book list, and each emission rebinds the genres view with
 * statistics from the catalit client and two empty-state strings. The fragment registers as an
 * AccountManager delegate in onAttach and unregisters in onDestroy, and it also cancels the book
 * subscription there. Login and logout only make the activity rebuild its options menu.
 */
package ru.calvovel.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.ralvifen.repository.ObservableRepositoryWrapper;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.ui.views.FavoriteGenresView;

import rx.Subscription;

/**
 * Shows user the list of his favorite genres
 */
public class ProfileStatisticsFragment extends BaseFragment implements AccountManager.UpdateUserDelegate {
    public static final int defaultState = 0;
    public FavoriteGenresView favoriteGenresView;
    public View loadView;
    public View errorView;
    public View contentView;
    /**
     * Holds the single live book-list subscription. It is replaced whenever a view is created and
     * released in onDestroy.
     */
    public Subscription booksSubscription;

    public static ProfileStatisticsFragment newInstance() {
        Bundle args = new Bundle();
        ProfileStatisticsFragment fragment = new ProfileStatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AccountManager.getInstance().addDelegate(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_profile_statistics, container, false);
    }

    @Override
    public void onDestroy() {
        // The subscription can outlive the view, so it is released together with the delegate
        // registration when the fragment is destroyed.
        if (booksSubscription != null) {
            booksSubscription.unsubscribe();
        }
        AccountManager.getInstance().removeDelegate(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadView = view.findViewById(R.id.loadView);
        errorView = view.findViewById(R.id.errorView);
        View mRetryButton = errorView.findViewById(R.id.errorRetryBtn);
        mRetryButton.setOnClickListener(view1 -> {
        });
        contentView = view.findViewById(R.id.content);
        favoriteGenresView = (FavoriteGenresView) view.findViewById(R.id.favorite_genres);
        // The content view is shown at once, before any book list emission. The genres view is
        // filled in later by the subscription.
        showContent();
        // A recreated view would otherwise leave the previous subscription binding into views that
        // are gone, next to the new one.
        if (booksSubscription != null) {
            booksSubscription.unsubscribe();
        }
        booksSubscription = ObservableRepositoryWrapper.createWrapper(LTBookListManager.getInstance().getMyBookList())
                .getBooksObservable()
                .subscribe(bookMainInfos -> {
                    // Statistics are fetched from the client on every emission, so the displayed
                    // genres follow changes to the user's book list.
                    favoriteGenresView.bindViews(LTCatalitClient.getInstance().getMyBookStatistics(), getString(R.string.profile_title_empty_you_need_to_download_books), getString(R.string.profile_message_empty_you_need_to_download_books));
                }, error -> {
                });
    }

    /**
     * Relies on the views found in onViewCreated. Calling it earlier would dereference null
     * fields.
     */
    public final void showContent() {
        errorView.setVisibility(View.GONE);
        loadView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        favoriteGenresView.setVisibility(View.VISIBLE);
    }

    // AccountManager.UpdateUserDelegate
    @Override
    public void userDidUpdate() {
        // empty
    }

    @Override
    public void userDidLogin() {
        // Login and logout change which menu items apply, so the activity is asked to rebuild its
        // options menu.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void userDidLogout() {
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void didFailToLogin(String login, String password, int errorCode, String errorMessage) {
        // empty
    }
}
