/*
 * Lists the user's reviews in a RecyclerView fed by a UserProfileReviewViewModel scoped to this
 * fragment. onViewCreated builds a composite adapter of review items plus a loading and error
 * footer, then observes the view model for review state, like errors and archive or delete events.
 * A review state switches the screen between loading, empty, error and content views. Both the
 * footer retry and the endless scroll listener request the next page through loadReviews.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Lazy;
import kotlin.Unit;

import ui.listeners2.CompositeListener;

import org.koin.android.compat.ScopeCompat;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.commons.baseui.fragments.BaseDynamicToolbarFragment;
import ru.calvovel.android.commons.views.recycler.listeners.RecyclerEndlessScrollListener;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.errorblock.LoadingErrorListFooterAdapter;
import ru.calvovel.android.ui.adapters.LTReviewAdapter;
import ru.calvovel.android.ui.fragments.viewmodels.UserProfileReviewViewModel;

public class ReviewsListFragment extends BaseDynamicToolbarFragment {
    public final Lazy<AppNavigator> appNavigator = KoinJavaComponent.inject(AppNavigator.class);
    public final Lazy<AuthProvider> authProvider = KoinJavaComponent.inject(AuthProvider.class);
    public final Lazy<BookViewHolderProvider> bookViewHolderProvider = KoinJavaComponent.inject(BookViewHolderProvider.class);
    protected CompositeAdapter mAdapter;
    /**
     * Filled in onCreate, and must be set before onViewCreated calls getValue on it.
     */
    public Lazy<UserProfileReviewViewModel> userProfileReviewViewModel;

    public static ReviewsListFragment newInstance() {
        ReviewsListFragment reviewsFragment = new ReviewsListFragment();
        final Bundle args = new Bundle();
        reviewsFragment.setArguments(args);
        return reviewsFragment;
    }

    @Override
    public String getScreenName() {
        return "REVIEWS LIST";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is resolved from this fragment's Koin scope and cached per fragment, so
        // it survives the view being recreated.
        userProfileReviewViewModel = ScopeCompat.viewModel(
                getScope(),
                this,
                UserProfileReviewViewModel.class
        );
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reviews_list, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unauthorized users see the loading view, and this is done again on every start.
        if (!authProvider.getValue().isAuthorized()) {
            showLoading();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.reviewsList);
        mRecyclerView.setNestedScrollingEnabled(true);
        // Items are shown in the order added: the review adapter first, then the loading and error
        // footer below it.
        mAdapter = new CompositeAdapter.Builder()
                .add(new LTReviewAdapter(getContext(), userProfileReviewViewModel.getValue(), appNavigator.getValue(),
                        new CompositeListener(this, 3)))
                .add(new LoadingErrorListFooterAdapter(() -> {
                    // The footer's retry asks for the page that failed, as the endless scroll does.
                    userProfileReviewViewModel.getValue().loadReviews();
                    return Unit.INSTANCE;
                })).build();
        mRecyclerView.setAdapter(mAdapter);
        userProfileReviewViewModel.getValue().getUpdatedReview().observe(getViewLifecycleOwner(), new ReviewLikeStatusObserver(this));
        // Reaching the last visible item asks for more reviews, the same call the error retry
        // button makes.
        mRecyclerView.addOnScrollListener(new RecyclerEndlessScrollListener(new RecyclerEndlessScrollListener.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                userProfileReviewViewModel.getValue().loadReviews();
            }
        }));

        mLoadView = view.findViewById(R.id.loadView);
        mErrorView = view.findViewById(R.id.errorView);
        View button = mErrorView.findViewById(R.id.errorRetryBtn);
        button.setOnClickListener(v -> userProfileReviewViewModel.getValue().loadReviews());
        mEmptyView = view.findViewById(R.id.empty_list_view);
        TextView message = mEmptyView.findViewById(R.id.messageView);
        message.setText(requireContext().getResources().getString(ru.calvovel.android.audio.R.string.user_profile_no_review));
        // This runs each time the view is created, so returning from the back stack calls onCreate
        // on the same view model again.
        userProfileReviewViewModel.getValue().onCreate();
        userProfileReviewViewModel.getValue().getReviewState().observe(getViewLifecycleOwner(), state -> {
            // A non-null reviews list wins over error and loading, so a state carrying both
            // reviews and an error shows the reviews.
            if (state.getReviews() != null) {
                mAdapter.submitList(state.getReviews());
                if (state.getReviews().isEmpty()) {
                    showEmpty();
                } else {
                    showContent();
                }
            } else if (state.getError() != null) {
                // The error branch sets the four views by hand, showing only the error view with
                // its retry button.
                mEmptyView.setVisibility(View.GONE);
                mLoadView.setVisibility(View.GONE);
                mErrorView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else if (state.isLoading()) {
                showLoading();
            }
        });
        userProfileReviewViewModel.getValue().getReviewEvents().observe(getViewLifecycleOwner(), new ReviewEventsObserver(this));

    }

}
