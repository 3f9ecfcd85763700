/*
 * Lists either the users a given user follows or the users who follow them, with a search box
 * above the list. onCreate reads the user id, the list kind and any previously saved list from the
 * arguments. onActivityCreated hands that saved list to FollowersAdapter, and each onResume wires
 * the search views and calls loadRelations. The request's outcome reaches applyRelations or
 * showRequestError, which pick the content, empty or error state, while onPause writes the current
 * list back into the arguments. showLoading and showContent also hide or show the collapsing
 * search area.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.baseui.fragments.BaseDynamicToolbarFragment;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.models.MiniPublicUser;
import ru.calvovel.android.network.models.UserRelationsInfo;
import ru.calvovel.android.ui.adapters.FollowersAdapter;
import bundles.BundleFactory;
import actions.BackButtonClickListener;

public class UserRelationFragment extends BaseDynamicToolbarFragment {

    /**
     * Argument key under which onPause stores the current list and onCreate reads it back.
     */
    public static final String USER_RELATIONS_EXTRA_KEY = "user_relations";
    public static final String FOLLOW_FRAG_STATE = "follow_frag_state";
    /**
     * Only this value selects followers. Any other followState, null included, selects the
     * following list.
     */
    public static final String FOLLOWERS_STATE = "followers";
    public static final String FOLLOWING_STATE = "following";

    public EditText searchInput;
    public ImageView searchImage;
    public View collapsingLayout;

    public UserRelationsInfo relationsInfo;
    public FollowersAdapter followersAdapter;
    public String userId;
    public String followState;
    public ArrayList<MiniPublicUser> relations;
    /**
     * Put back into the search box on resume when non-empty. clearSearch resets it to null.
     */
    public String searchQuery = null;

    public static UserRelationFragment newInstance(String userId) {
        // Only the user id is set, so followState stays null and the fragment shows the following
        // list.
        Bundle args = BundleFactory.createArgs("user_id", userId);
        UserRelationFragment fragment = new UserRelationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Either key is enough to pass, so userId or followState may still be null; a missing
        // followState is treated as the following list.
        if (args != null && (args.containsKey("user_id") ||
                args.containsKey(UserRelationFragment.FOLLOW_FRAG_STATE))) {
            // A list saved by onPause lets the adapter show entries before the next request
            // returns.
            if (getArguments().containsKey(UserRelationFragment.USER_RELATIONS_EXTRA_KEY)) {
                relations = getArguments().getParcelableArrayList(UserRelationFragment.USER_RELATIONS_EXTRA_KEY);
            }

            followState = args.getString(UserRelationFragment.FOLLOW_FRAG_STATE);
            userId = args.getString("user_id");
        } else {
            throw new IllegalArgumentException("missing user id argument or FOLLOW_FRAG_STATE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.followers_fragment, container, false);

        ViewGroup contentContainer = rootView.findViewById(R.id.content_container);
        mRecyclerView = rootView.findViewById(R.id.followers_list);

        mLoadView = rootView.findViewById(R.id.loadView);
        mErrorView = rootView.findViewById(R.id.errorView);
        View retry = rootView.findViewById(R.id.errorRetryBtn);
        retry.setOnClickListener(new BackButtonClickListener(this, 10));

        LayoutInflater lInflater = LayoutInflater.from(getContext());
        mEmptyView = inflateEmptyView(lInflater, contentContainer);

        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(ExtensionsKt.resolveColorInt(rootView.getContext(), R.attr.colorSecondary));
        // Pull-to-refresh repeats the full request through loadRelations.
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadRelations());

        collapsingLayout = rootView.findViewById(R.id.search_collapsing_layout);

        // The analytics label follows the same rule as applyRelations: only the followers state is
        // reported as followers.
        if (FOLLOWERS_STATE.equals(followState)) {
            Analytics.INSTANCE.getAppAnalytics().trackFriendsListShow("user followers");
        }
        else  {
            Analytics.INSTANCE.getAppAnalytics().trackFriendsListShow("user follow");
        }

        initToolbar();

        return rootView;
    }

    public View inflateEmptyView(LayoutInflater inflater, ViewGroup contentContainer) {
        // With a non-null root and no attach flag, inflate attaches the layout to contentContainer
        // and returns the container itself. That is why the empty view is then looked up inside
        // it.
        View emptyBase = inflater.inflate(R.layout.view_follower_list_empty, contentContainer);
        return emptyBase.findViewById(R.id.emptyFollowersView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // relations is still null here when no list was saved, and the adapter receives it before
        // any request completes.
        followersAdapter = new FollowersAdapter(getContext());
        mRecyclerView.setAdapter(followersAdapter);
        followersAdapter.setFollowers(relations);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (relations != null) {
            // getArguments() is non-null here because onCreate throws when arguments are missing.
            getArguments().putParcelableArrayList(UserRelationFragment.USER_RELATIONS_EXTRA_KEY, relations);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // These lookups and listeners run on every resume, after the view exists, so getView()
        // returns the inflated root here.
        searchInput = getView().findViewById(R.id.search);
        searchImage = getView().findViewById(R.id.search_image);
        searchImage.setOnClickListener(v -> clearSearch(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        if(searchQuery != null && !searchQuery.isEmpty())
            searchInput.setText(searchQuery);

        mRecyclerView.addOnScrollListener(new RelationsScrollListener(this));
        TextViewKt.doOnTextChanged(searchInput, new SearchTextChangedListener(this));
        // Each resume starts a new request. That shows the loading state and hides the search area
        // until a result arrives.
        loadRelations();
    }

    public final void loadRelations() {
        showLoading();
        LTCatalitClient.getInstance().requestUserRelations(this.userId,
                new androidx.constraintlayout.compose.k(this, 9),
                new androidx.constraintlayout.compose.l(this, 10)
        );
    }

    public static void applyRelations(UserRelationFragment fragment, UserRelationsInfo resp) {
        // A response can arrive after the fragment has detached. A null context means the views
        // can no longer be updated, so the result is dropped.
        if (fragment.getContext() == null) {
            return;
        }

        fragment.relationsInfo = resp;
        if(FOLLOWERS_STATE.equals(fragment.followState)) {
            fragment.relations = fragment.relationsInfo.getFollowers();
        } else {
            fragment.relations = fragment.relationsInfo.getFollow();
        }

        fragment.followersAdapter.setFollowers(fragment.relations);
        // The state follows the adapter's count after setFollowers, so an empty list shows the
        // empty view instead of a blank list.
        if (fragment.followersAdapter.getItemCount() > 0) {
            fragment.showContent();
        } else {
            fragment.showEmpty();
        }
        fragment.mSwipeRefreshLayout.setRefreshing(false);
    }

    public static void showRequestError(UserRelationFragment fragment, int errorCode, String errorMessage) {
        if (fragment.getContext() == null) {
            return;
        }

        fragment.mSwipeRefreshLayout.setRefreshing(false);
        fragment.showSnack(R.string.error_connect);

        // Keeps the existing list visible when any item is shown; with none, the
        // error view replaces it.
        if (fragment.followersAdapter.getItemCount() > 0) {
            fragment.showContent();
        } else {
            // The flag passed to showError is true only for error codes 200004 and 200002, and
            // every other code passes false.
            fragment.showError(errorCode == 200004
                    || errorCode == 200002, errorMessage);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // GONE removes the search area's space from the layout until showContent makes it visible
        // again.
        collapsingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        super.showContent();
        collapsingLayout.setVisibility(View.VISIBLE);
    }


    public static void clearSearch(UserRelationFragment fragment) {
        // Does nothing when the box is already empty. Otherwise it empties the text, drops the
        // saved query, hides the keyboard and moves focus from the box to the list.
        if(fragment.searchInput.getText().length() > 0) {
            fragment.searchInput.setText("");
            fragment.searchQuery = null;
            fragment.hideKeyBoard(fragment.searchInput);
            fragment.searchInput.clearFocus();
            fragment.mRecyclerView.requestFocus();
        }
    }

    // Gives helper listeners access to the inherited list view.
    public static RecyclerView recyclerViewOf(UserRelationFragment fragment) {
        return fragment.mRecyclerView;
    }

    /**
     * Returns the same view as recyclerViewOf.
     */
    public static RecyclerView listViewOf(UserRelationFragment fragment) {
        return fragment.mRecyclerView;
    }

}
