/*
 * Shows a public user's profile: a header with nickname, name, follower counts and a subscribe
 * button, above a paged list of that user's reviews supplied by UserProfileReviewViewModel. The
 * user id and nickname arrive in the arguments Bundle, which the fragment also writes back to in
 * onPause (the loaded user and the collapsed-toolbar flag) so that onCreate and onStart can
 * restore them. Follow and unfollow requests go through the LTPublicUserSubscriber singleton; the
 * fragment registers as its delegate in onCreate and unregisters in onDestroy, and the delegate
 * callbacks update the counters and the button. Scrolling the app bar fades the header and toggles
 * a compact subtitle.
 */
package ru.calvovel.android.ui.fragments;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentKt;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Lazy;

import org.koin.android.compat.ScopeCompat;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.core.navigator.BaseNavigation;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.commons.baseui.fragments.BaseDynamicToolbarFragment;
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.android.commons.views.recycler.listeners.RecyclerEndlessScrollListener;
import ru.calvovel.android.core.di.account.AccountProvider;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.databinding.PublicFragmentProfileBinding;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.errorblock.LoadingErrorListFooterAdapter;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.managers.LTPublicUserSubscriber;
import ru.calvovel.android.network.foundation.utils.cache.OkhttpCache;
import ru.calvovel.android.network.models.FullPublicUser;
import ru.calvovel.android.ui.adapters.LTReviewAdapter;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.fragments.viewmodels.UserProfileReviewViewModel;
import ru.calvovel.android.user.block.ui.BlockUserReviewsDialog;
import ru.calvovel.android.utils.UiUtils;

public class PublicProfileFragment extends BaseDynamicToolbarFragment
        implements AppBarLayout.OnOffsetChangedListener, LTPublicUserSubscriber.PublicUserSubscriptionDelegate,
        View.OnClickListener {
    /**
     * Bundle keys shared by newInstance, onCreate, onPause and onStart; renaming one breaks the
     * save and restore round trip through the arguments.
     */
    public static final String USER_ID_EXTRAS_KEY = "user_id";
    public static final String NICKNAME_EXTRAS_KEY = "user_nickname";
    public static final String PUBLIC_USER_EXTRAS_KEY = "public_user_data";
    public static final String COLLAPSING_TOOLBAR_STATE = "collapsing_toolbar_state";
    /**
     * Assigned in onCreateView; every method that touches views assumes the view has been created.
     */
    public PublicFragmentProfileBinding binding = null;
    public final Lazy<AppNavigator> appNavigator = KoinJavaComponent.<AppNavigator>inject(AppNavigator.class);
    public final Lazy<OkhttpCache> okhttpCache =
            KoinJavaComponent.<OkhttpCache>inject(OkhttpCache.class);
    @SuppressWarnings("unused")
    public final Lazy<BookViewHolderProvider> bookViewHolderProvider =
            KoinJavaComponent.<BookViewHolderProvider>inject(BookViewHolderProvider.class);
    public String userId;
    public String userNickname;
    /**
     * Read without null checks in onClick and the subscription callbacks, so those paths need a
     * loaded user; onResume and onPause check it first.
     */
    public FullPublicUser publicUser;
    /**
     * True while the compact subtitle is shown; written by onOffsetChanged, saved in onPause and
     * read back in onStart.
     */
    public boolean subTitleVisible = false;
    /**
     * Converted to pixels once, when the fragment is constructed, and reused each time
     * updateSubscribeButton restyles the button.
     */
    public final int iconPadding = UiUtils.dpToPx(4f);
    public final int horizontalPadding = UiUtils.dpToPx(8f);

    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    public final Lazy<AuthProvider> authProvider = KoinJavaComponent.inject(AuthProvider.class);

    public final Lazy<AccountProvider> accountProvider = KoinJavaComponent.inject(AccountProvider.class);
    public Lazy<UserProfileReviewViewModel> reviewViewModel;

    protected CompositeAdapter mAdapter;

    /**
     * Factory Method
     *
     * @param userId   public user id
     * @param nickname public user nickname
     * @return Fragment
     */
    public static PublicProfileFragment newInstance(String userId, String nickname) {
        // Both keys are always written, even with null values, so the containsKey check in
        // onCreate passes for any fragment built here.
        Bundle args = new Bundle();
        args.putString(USER_ID_EXTRAS_KEY, userId);
        args.putString(NICKNAME_EXTRAS_KEY, nickname);
        PublicProfileFragment publicProfileFragment = new PublicProfileFragment();
        publicProfileFragment.setArguments(args);
        return publicProfileFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parameters lambda reads userId only when the Lazy is first resolved; the first
        // getValue() happens in onCreateView, after userId is assigned below.
        reviewViewModel = ScopeCompat.viewModel(getScope(), this, UserProfileReviewViewModel.class, null,
                () -> ParametersHolderKt.parametersOf(userId));

        Bundle extras = getArguments();
        // A fragment created without both keys fails here at once instead of showing a profile
        // without an id.
        if (extras == null || !extras.containsKey(USER_ID_EXTRAS_KEY) || !extras.containsKey(NICKNAME_EXTRAS_KEY)) {
            throw new IllegalArgumentException("missing user id argument or user nickname");
        }

        // Present only after an earlier onPause stored it, letting a recreated fragment reuse the
        // loaded user.
        if (extras.containsKey(PUBLIC_USER_EXTRAS_KEY)) {
            publicUser = extras.getParcelable(PUBLIC_USER_EXTRAS_KEY);
        }
        userId = extras.getString(USER_ID_EXTRAS_KEY);
        userNickname = extras.getString(NICKNAME_EXTRAS_KEY);

        // Paired with removeDelegate in onDestroy.
        LTPublicUserSubscriber.getInstance().addDelegate(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.public_fragment_profile, container, false);
        binding = PublicFragmentProfileBinding.bind(v);
        mEmptyView = v.findViewById(R.id.empty_list_view);
        mLoadView = v.findViewById(R.id.loadView);
        mErrorView = binding.errorView;
        // Retry reruns the view model's onCreate, the same call used below to start the first
        // load.
        mErrorView.findViewById(R.id.errorRetryBtn)
                .setOnClickListener(view -> reviewViewModel.getValue().onCreate());
        ((TextView) v.findViewById(R.id.user_icon_text_view)).setText(CoreUtilsKt.getFirstChar(userNickname).toUpperCase());
        ((TextView) v.findViewById(R.id.user_nickname_text_view)).setText(userNickname);
        appBarLayout = (AppBarLayout) v.findViewById(R.id.bar);
        binding.toolbar.setNavigationIcon(UiUtils.getRotateDrawable(getContext(), R.drawable.ic_ab_back_onblack, getResources()
                .getInteger(R.integer.locale_mirror_flip)));
        binding.toolbar.setNavigationOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        binding.toolbar.inflateMenu(R.menu.menu_user_profile);
        binding.toolbar.setOnMenuItemClickListener(this::onToolbarMenuItemClick);
        appBarLayout.addOnOffsetChangedListener(this);

        Analytics.INSTANCE.getAppAnalytics().trackPublicProfileShow();
        // The LiveData observers are attached on the view lifecycle, so they stop when the view is
        // destroyed even though the fragment may live on.
        reviewViewModel.getValue().onCreate();

        reviewViewModel.getValue().getUpdatedReview().observe(getViewLifecycleOwner(), new UpdatedReviewObserver(this));
        reviewViewModel.getValue().getComplainReview().observe(getViewLifecycleOwner(), new ComplainReviewObserver(this));

        return v;
    }

    /**
     * Consumes only the complain and block items; any other item falls through to the standard
     * options handling.
     */
    private boolean onToolbarMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_complain_against) {
            if (getContext() != null) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), R.style.DialogStyle)
                        .setCancelable(true)
                        .setPositiveButton(R.string.action_yes, new ComplainPositiveClickListener())
                        .setNegativeButton(R.string.action_no, new ComplainNegativeClickListener());
                // A null nickname is replaced with an empty string so the formatted message never
                // contains the text "null".
                builder.setMessage(getString(R.string.profile_complain_dialog_title, userNickname == null ? "" : userNickname))
                        .create().show();
            }
            return true;
        } else if (item.getItemId() == R.id.menu_item_block_user) {
            if (getContext() != null) {
                // Blocking opens a dialog; its outcome comes back through the fragment result
                // listener registered in onViewCreated.
                LTDialogManager.getInstance()
                        .showDialog(BlockUserReviewsDialog.Companion.newInstance(userId, false));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Navigation uses the app's current activity rather than this fragment's host; when it is
        // null the relation screen is simply not opened.
        BaseNavigation activity = ((BaseActivity) LitresApp.getInstance().getCurrentActivity());

        Bundle bundle = new Bundle();

        switch (view.getId()) {

            case R.id.user_followers_layout:
                // With zero followers the tap does nothing, so an empty relation list is never
                // opened.
                if (publicUser.getFollowers() == 0) {
                    return;

                }
                bundle.putString(USER_ID_EXTRAS_KEY, userId);
                // The same relation screen serves both lists; this string value selects which one
                // it shows.
                bundle.putString("follow_frag_state", "followers");
                if (activity != null) {
                    activity.pushFragment(FullScreenPlaceholderFragment.newInstance(UserRelationFragment.class, bundle, R.drawable.ic_ab_back, getResources().getString(R.string.profile_subscribers_title)));
                }
                break;

            case R.id.user_follow_layout:
                if (publicUser.getFollow() == 0) {
                    return;

                }
                bundle.putString(USER_ID_EXTRAS_KEY, userId);
                bundle.putString("follow_frag_state", "following");
                if (activity != null) {
                    activity.pushFragment(FullScreenPlaceholderFragment.newInstance(UserRelationFragment.class, bundle, R.drawable.ic_ab_back, getResources().getString(R.string.profile_subscriptions_title)));
                }
                break;

            case R.id.subscribe_button:
                // Unauthorized taps are ignored. The button is swapped for a progress view whose
                // background matches the current state (gray while unfollowing, orange while
                // following) until a delegate callback restores it.
                if (authProvider.getValue().isAuthorized()) {
                    binding.subscribeButton.setVisibility(View.INVISIBLE);
                    binding.subscriptionProgressLayout.setVisibility(View.VISIBLE);
                    if (publicUser.isFollowedByCurrentUser()) {
                        binding.subscriptionProgressLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_gray));
                    } else {
                        binding.subscriptionProgressLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_orange));
                    }
                    LTPublicUserSubscriber.getInstance().tryToSubscribeOnUser(accountProvider.getValue().getUser().getUserPrivacy(), publicUser);
                }
                break;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // Fraction of the bar collapsed, from 0 (expanded) to 1 (collapsed). For example, with a
        // range of 400 and an offset of -360 it is 0.9, so the header alpha becomes 0.1. With a
        // range of 0 and an offset of 0 the result is NaN, both comparisons fail and nothing
        // changes.
        float offsetAlpha = (float) Math.abs(verticalOffset) / (float) totalScrollRange;
        if (offsetAlpha >= 0.85) {
            binding.mainInfoLayout.setAlpha(1 - offsetAlpha);
            binding.userNoPicImage.setAlpha(1 - offsetAlpha);

            // The subtitle grows only above 0.9 but shrinks only below 0.85; between the two, such
            // as at 0.87, it keeps its state, so small scroll jitter cannot make it flicker.
            if (!subTitleVisible && offsetAlpha > 0.9) {
                subTitleVisible = true;
                binding.subTitle.animate().scaleY(1).scaleX(1).setDuration(200).start();
            }

        } else if (offsetAlpha < 0.85) {
            binding.mainInfoLayout.setAlpha(1 - offsetAlpha);
            binding.userNoPicImage.setAlpha(1 - offsetAlpha);
            if (subTitleVisible) {
                subTitleVisible = false;
                binding.subTitle.animate().scaleY(0).scaleX(0).setDuration(200).start();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stored so onCreate can reuse the loaded user if the fragment is recreated from its
        // arguments.
        if (publicUser != null) {
            getArguments().putParcelable(PUBLIC_USER_EXTRAS_KEY, publicUser);
        }
        // Saved on every pause, so onStart can restore the collapsed or expanded bar.
        getArguments().putBoolean(COLLAPSING_TOOLBAR_STATE, subTitleVisible);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (publicUser != null) {
            updateSubscribeButton();

            // A missing first or last name would appear here as the text "null".
            binding.userNameTextView.setText(publicUser.getFirstName() + " " + publicUser.getLastName());
            binding.subTitle.setText(userNickname);

            // These labels are the values that subscribeOnUser and unSubscribeOnUser later parse
            // and adjust.
            binding.userFollowersCountTextView.setText(String.valueOf(publicUser.getFollowers()));
            binding.userFollowCountTextView.setText(String.valueOf(publicUser.getFollow()));

            if (publicUser.getUserPicExt() != null) {
                if (getContext() != null) {
                    // drop cached entries of this user, log when that fails
                    okhttpCache.getValue().removeCacheJavaIf(
                            cacheKey -> cacheKey.contains(userId),
                            throwable -> {
                                // Logging happens only when a throwable is passed; a successful
                                // removal reports null and logs nothing.
                                if (throwable != null) {
                                    logger.getValue().d("Cache not removed");
                                }
                            });
                }
            }
        }

        throw new IllegalStateException("No method to requestPublicUserProfile (r_public_profile)");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getArguments() != null && getArguments().containsKey(COLLAPSING_TOOLBAR_STATE)) {
            subTitleVisible = getArguments().getBoolean(COLLAPSING_TOOLBAR_STATE);
            // The bar is expanded only when the subtitle was not showing. The scale is set
            // directly because onOffsetChanged animates only on a change of state.
            appBarLayout.setExpanded(!subTitleVisible);
            if (subTitleVisible) {
                binding.subTitle.setScaleX(1);
                binding.subTitle.setScaleY(1);
            }
        }
    }

    @Override
    public void showContent() {
        ((AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams()).setScrollFlags(3);
        // Restores collapsing behaviour on the toolbar, which showEmpty clears.
        super.showContent();
    }

    @Override
    public void showEmpty() {
        ((AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams()).setScrollFlags(0);
        appBarLayout.setExpanded(true, true);
        super.showEmpty();
    }

    @Override
    public void onDestroy() {
        // Without this, the singleton would keep calling back into a destroyed fragment.
        LTPublicUserSubscriber.getInstance().removeDelegate(this);
        super.onDestroy();
    }

    /*
     * ================================= My Subscribers Listener =========================
     */

    @Override
    public void subscribeOnUser(String userId) {
        // Callbacks are delivered for every user, so each one filters on this profile's id.
        if (userId.equals(this.userId)) {
            publicUser.setUserFollowedByCurrentUser(1);
            publicUser.incrementFollowers();
            // The label is bumped from the number currently shown, not from the model; "12"
            // becomes "13". Text that is not an integer throws NumberFormatException.
            int tempFollowers = Integer.parseInt(binding.userFollowersCountTextView.getText().toString());
            binding.userFollowersCountTextView.setText(String.valueOf(tempFollowers + 1));
            updateSubscribeButton();
        }
    }

    @Override
    public void unSubscribeOnUser(String userId) {
        if (userId.equals(this.userId)) {
            publicUser.setUserFollowedByCurrentUser(0);
            publicUser.decrementFollowers();
            // Mirrors subscribeOnUser; a shown "13" becomes "12".
            int tempFollowers = Integer.parseInt(binding.userFollowersCountTextView.getText().toString());
            binding.userFollowersCountTextView.setText(String.valueOf(tempFollowers - 1));
            updateSubscribeButton();
        }
    }

    @Override
    public void subscribeFail(String userId, int error) {
        if (userId.equals(this.userId)) {
            // Undoes the progress swap made in onClick and reports the error code through a
            // snackbar.
            binding.subscriptionProgressLayout.setVisibility(View.INVISIBLE);
            binding.subscribeButton.setVisibility(View.VISIBLE);
            showSnack(error);
        }
    }

    public final void updateSubscribeButton() {
        // The progress view is always hidden first, so the button reappears even when the context
        // check below returns early.
        binding.subscriptionProgressLayout.setVisibility(View.INVISIBLE);
        binding.subscribeButton.setVisibility(View.VISIBLE);

        if (getContext() == null) {
            return;
        }

        User currentUser = accountProvider.getValue().getUser();
        // On the viewer's own profile the button is removed entirely. userId must be a numeric
        // string, otherwise Long.parseLong throws.
        if ((currentUser != null) && (currentUser.getUserId() == Long.parseLong(userId))) {
            binding.subscribeButton.setVisibility(View.GONE);
            binding.subscriptionProgressLayout.setVisibility(View.INVISIBLE);
        } else {
            binding.subscriptionProgressLayout.setVisibility(View.INVISIBLE);
            binding.subscribeButton.setVisibility(View.VISIBLE);

            // The followed style shows a white check icon on a taupe tint with only end padding;
            // the unfollowed style drops the icon, uses symmetric padding and the theme's
            // colorSecondary.
            if (publicUser.isFollowedByCurrentUser()) {
                binding.subscribeButton.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.taupe));
                binding.subscribeButton.setIconGravity(2);
                binding.subscribeButton.setPaddingRelative(0, 0, horizontalPadding, 0);
                binding.subscribeButton.setIconPadding(iconPadding);
                binding.subscribeButton.setIconResource(R.drawable.check_white_mini);
                binding.subscribeButton.setIconTint(ContextCompat.getColorStateList(getContext(), R.color.white));
                binding.subscribeButton.setText(R.string.subscribed_on_user);
            } else {
                binding.subscribeButton.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                binding.subscribeButton.setIconResource(0);
                binding.subscribeButton.setBackgroundTintList(ColorStateList.valueOf(ExtensionsKt.resolveColorInt(getContext(), R.attr.colorSecondary)));
                binding.subscribeButton.setText(R.string.subscribe_on_user);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (AutofitRecyclerView) view.findViewById(R.id.reviewsList);
        mRecyclerView.setNestedScrollingEnabled(true);
        // Reaching the end of the list and tapping the footer both call the same loadMoreReviews.
        mRecyclerView.addOnScrollListener(new RecyclerEndlessScrollListener(() -> reviewViewModel.getValue().loadMoreReviews()));
        mAdapter = new CompositeAdapter.Builder()
                .add(new LTReviewAdapter(getContext(), reviewViewModel.getValue(), appNavigator.getValue(), () -> mAdapter.notifyDataSetChanged()))
                .add(new LoadingErrorListFooterAdapter(() -> reviewViewModel.getValue().loadMoreReviews()))
                .build();
        mRecyclerView.setAdapter(mAdapter);
        reviewViewModel.getValue().getReviewState().observe(getViewLifecycleOwner(), new ReviewStateObserver(this));

        // The request key must match the one BlockUserReviewsDialog uses when it sets its result.
        FragmentKt.setFragmentResultListener(this, "BlockUserReviewsDialog.BLOCK_USER_REVIEWS_REQUEST_KEY", new BlockReviewsResultListener(this));
        reviewViewModel.getValue().getHideUserReviews().observe(getViewLifecycleOwner(), new HideUserReviewsObserver(this));

        binding.showBlockedReviewsButton.setOnClickListener(v -> reviewViewModel.getValue().showBlockedReviews());

        reviewViewModel.getValue().getReviewEvents().observe(getViewLifecycleOwner(), new ReviewEventsObserver(this));
    }
}
