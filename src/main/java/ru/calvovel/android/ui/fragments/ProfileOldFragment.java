/*
 * Shows the signed-in user's profile header (name, login, avatar, about text, follow counts) above
 * a two-tab pager of statistics and reviews, and keeps it in step with account events. The pager
 * pages are built once in onCreate, reusing any the child FragmentManager already restored; views
 * are bound in onCreateView and filled by updateUserInfo from onViewCreated and again on each
 * login, logout or update callback. updateUserInfo re-reads the current User on every call and
 * shares the avatar subscription field with onDestroyView, which cancels it. Update success or
 * failure callbacks show toasts, and the failure path also runs the user refresh scenario.
 */
package ru.calvovel.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.BuildConfig;
import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.core.navigator.BaseNavigation;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.commons.views.FixedViewPager;
import ru.calvovel.android.core.di.account.AccountProvider;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.feature.statistic.presentation.ProfileStatisticFragment;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.manager.LTUserPicManager;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Serves as its own click listener for the edit button, as a delegate registered with the auth
 * provider for login, logout and update events, and as the listener for profile save results.
 */
public class ProfileOldFragment extends BaseFragment implements View.OnClickListener, AccountManager.UpdateUserDelegate,
        AccountManager.UpdateUserListener {

    /**
     * Matches the order onCreate adds pages: statistics at 0, reviews at 1; updateReviewsCount
     * relabels the tab at this index.
     */
    public static final int INDEX_OF_REVIEWS_TAB = 1;

    public ProfilePagerAdapter pagerAdapter;
    public TabLayout tabLayout;

    public TextView userIconText;
    public TextView followersCountText;
    public TextView followCountText;
    public TextView userNameText;
    public TextView userLoginText;
    public ImageView userPicImage;
    public TextView userAboutText;
    public View editProfileButton;

    /**
     * Holds the avatar request in flight; updateUserInfo unsubscribes the previous one before
     * starting another, and onDestroyView cancels it.
     */
    public Subscription userPicSubscription;

    /**
     * These Koin lazies resolve their dependency on the first getValue call, not when the fragment
     * is constructed.
     */
    public final Lazy<RefreshUserScenario> refreshUserScenario = KoinJavaComponent.inject(RefreshUserScenario.class);
    public final Lazy<AuthProvider> authProvider = KoinJavaComponent.inject(AuthProvider.class);
    public final Lazy<AccountProvider> accountProvider = KoinJavaComponent.inject(AccountProvider.class);
    public final Lazy<AppConfigurationProvider> appConfigurationProvider = KoinJavaComponent.inject(AppConfigurationProvider.class);
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);

    /**
     * Keeps two parallel lists: fragments[i] is page i and titles[i] is the string resource for
     * its tab, so both must be appended together or getPageTitle would mismatch or go out of
     * range.
     */
    public static final class ProfilePagerAdapter extends FragmentStatePagerAdapter {
        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<Integer> titles = new ArrayList<>();
        public final Context context;

        public ProfilePagerAdapter(final Context context, final FragmentManager fragmentManager) {
            super(fragmentManager);
            this.context = context;
        }

        @Override
        public final int getCount() {
            return this.fragments.size();
        }

        @Override
        public final Fragment getItem(final int position) {
            return this.fragments.get(position);
        }

        @Override
        public final CharSequence getPageTitle(final int position) {
            // Titles are stored as resource ids and resolved through the context passed at
            // construction.
            return this.context.getResources().getString(this.titles.get(position));
        }
    }

    /**
     * Leaves the need_back_button argument absent.
     */
    public static ProfileOldFragment newInstance() {
        final Bundle args = new Bundle();
        final ProfileOldFragment fragment = new ProfileOldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the flag under need_back_button; this class never reads it itself.
     */
    public static ProfileOldFragment newInstance(boolean handleBackButton) {
        final Bundle args = new Bundle();
        args.putBoolean("need_back_button", handleBackButton);
        final ProfileOldFragment fragment = new ProfileOldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Child fragment manager, so the pages are nested in this fragment and restored along with
        // it.
        final FragmentManager fragmentManager = getChildFragmentManager();
        final Context context = getContext();
        pagerAdapter = new ProfilePagerAdapter(context, fragmentManager);
        ProfileStatisticFragment statisticFragment = null;
        // After recreation the child manager already holds restored pages; reusing them keeps the
        // adapter pointing at the fragments actually attached instead of new, unattached copies.
        // If several match, the last one found wins.
        for (final Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof ProfileStatisticFragment) {
                statisticFragment = (ProfileStatisticFragment) fragment;
            }
        }
        // Statistics goes first, at index 0.
        pagerAdapter.fragments.add(statisticFragment == null ? new ProfileStatisticFragment() : statisticFragment);
        pagerAdapter.titles.add(R.string.user_statistics_title);
        ReviewsListFragment reviewsListFragment = null;
        for (final Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof ReviewsListFragment) {
                reviewsListFragment = (ReviewsListFragment) fragment;
            }
        }
        // Reviews goes second, at index 1, which is INDEX_OF_REVIEWS_TAB.
        pagerAdapter.fragments.add(reviewsListFragment == null ? ReviewsListFragment.newInstance() : reviewsListFragment);
        pagerAdapter.titles.add(R.string.user_reviews_title);
    }

    @Override
    public String getScreenName() {
        return "Profile";
    }

    public final void updateUserInfo() {
        // Account callbacks can arrive before the view exists or after it is destroyed, when the
        // bound view fields are null or stale.
        if (getView() == null) {
            return;
        }
        final User user = accountProvider.getValue().getUser();
        final AppConfiguration appConfiguration = appConfigurationProvider.getValue().getAppConfiguration();
        String userName;
        String userLogin = "";
        // Name and login are chosen case by case: no user gives the anonymous title (listen
        // variant when isListen) and an empty login; an auto user gets the same title plus its
        // login; a user with no names gets the registered title; otherwise the names are joined.
        // Example: first "Anna", last null gives "Anna " with a trailing space; first null, last
        // "Ivanova" gives "Ivanova".
        if (user == null) {
            final int resId = appConfiguration.isListen() ? R.string.nav_drawer_anonymous_user_title_listen :
                    R.string.nav_drawer_anonymous_user_title;
            userName = getString(resId);
        } else if (user.isAutoUser()) {
            final int resId = appConfiguration.isListen() ? R.string.nav_drawer_anonymous_user_title_listen :
                    R.string.nav_drawer_anonymous_user_title;
            userName = getString(resId);
            userLogin = user.getLogin();
        } else if (TextUtils.isEmpty(user.getFirstName()) && TextUtils.isEmpty(user.getLastName())) {
            userName = getString(R.string.nav_drawer_registered_user_title);
            userLogin = user.getLogin();
        } else {
            userName = (user.getFirstName() == null ? "" : user.getFirstName() + " ") +
                    (user.getLastName() == null ? "" : user.getLastName());
            userLogin = user.getLogin();
        }

        // Edit is offered only to a registered, non-auto user; for anyone else the about text is
        // also cleared.
        if (user != null && !user.isAutoUser()) {
            editProfileButton.setVisibility(View.VISIBLE);
        } else {
            editProfileButton.setVisibility(View.GONE);
            userAboutText.setText("");
        }
        // Without a user the follow counters keep whatever text they had, while the reviews tab is
        // reset to a count of 0.
        if (user != null) {
            followersCountText.setText(String.valueOf(user.getUserFollowers()));
            followCountText.setText(String.valueOf(user.getUserFollow()));
            updateReviewsCount(user.getReviewsCount());
        } else {
            updateReviewsCount(0);
        }

        if (getView() != null) {
            if (userPicSubscription != null) {
                userPicSubscription.unsubscribe();
            }

            // The bitmap is posted through runOnUiThread because the subscription may deliver off
            // the main thread; errors surface as a toast only in debug builds and are ignored
            // otherwise.
            userPicSubscription = LTUserPicManager.getInstance()
                    .getUserPic(true)
                    .subscribe(
                            bitmap -> getAppCompatActivity().runOnUiThread(() -> userPicImage.setImageBitmap(bitmap)),
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    if (BuildConfig.DEBUG) {
                                        Toast.makeText(ProfileOldFragment.this.getContext(), throwable.toString(),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
        }

        userNameText.setText(userName);
        userLoginText.setText(userLogin);
        // The initial is taken from the text just set, so it follows the chosen name, e.g. "Anna
        // Ivanova" gives "A", and anonymous users get the first letter of the anonymous title.
        userIconText.setText(ru.calvovel.android.utils.TextUtils.getFirstChar(userNameText.getText().toString()).toUpperCase());

        // The user is read again here; the about block is shown only for non-empty text and hidden
        // otherwise.
        User user1 = accountProvider.getValue().getUser();
        final String userAbout = user1 != null ? user1.getUserAbout() : null;
        if (userAbout == null || userAbout.isEmpty()) {
            userAboutText.setVisibility(View.GONE);
        } else {
            userAboutText.setVisibility(View.VISIBLE);
            userAboutText.setText(userAbout);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The delegate is registered for the whole attach period, so login, logout and update
        // callbacks can arrive while there is no view. They reach updateUserInfo, which returns
        // while there is no view.
        authProvider.getValue().addDelegate(this);
    }

    @Override
    public void didFailToLogin(final String message, final int error, final String redirectUrl) {

    }

    @Override
    public void onDetach() {
        // Unregistered before super, mirroring the registration in onAttach, so no callbacks
        // arrive once detached.
        authProvider.getValue().removeDelegate(this);
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_profile_old, container, false);

        userPicImage = view.findViewById(R.id.user_pic_image_view);
        userIconText = view.findViewById(R.id.user_icon_text_view);
        followersCountText = view.findViewById(R.id.user_followers_count_text_view);
        followCountText = view.findViewById(R.id.user_follow_count_text_view);
        userNameText = view.findViewById(R.id.user_name_text_view);
        userLoginText = view.findViewById(R.id.user_login_text_view);
        userAboutText = view.findViewById(R.id.user_about);
        editProfileButton = view.findViewById(R.id.edit_profile_button);
        // Only the edit button gets this fragment as click listener in this method.
        editProfileButton.setOnClickListener(this);

        view.findViewById(R.id.user_follow_layout).setClickable(false);
        view.findViewById(R.id.user_followers_layout).setClickable(false);

        final ViewPager viewPager = (FixedViewPager) view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tab_layout);

        // The adapter already holds both pages from onCreate; setupWithViewPager then builds the
        // tabs from getPageTitle, giving the two tabs updateReviewsCount looks for.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending avatar load so its callback does not write into the image view of a
        // destroyed view.
        if (userPicSubscription != null) {
            userPicSubscription.unsubscribe();
        }

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First fill, once all the view fields are bound.
        updateUserInfo();
    }

    @Override
    public void onClick(final View v) {
        // Navigation comes from the app's current activity and may be null, so each push below is
        // guarded.
        final BaseNavigation navigation = (BaseActivity) LitresApp.getInstance().getCurrentActivity();
        final Bundle args = new Bundle();
        final User user = accountProvider.getValue().getUser();

        switch (v.getId()) {
            case R.id.user_follow_layout:
                // Nothing opens when there is no user or the count is 0; otherwise the relation
                // screen gets the user id and the state "following" or "followers".
                if (user == null || user.getUserFollow() == 0) {
                    break;
                }
                args.putString("user_id", String.valueOf(user.getUserId()));
                args.putString("follow_frag_state", "following");
                if (navigation != null) {
                    navigation.pushFragment(FullScreenPlaceholderFragment.newInstance(UserRelationFragment.class, args,
                            R.drawable.ic_ab_back, getResources().getString(R.string.profile_subscriptions_title)));
                }
                break;
            case R.id.user_followers_layout:
                if (user == null || user.getUserFollowers() == 0) {
                    break;
                }
                args.putString("user_id", String.valueOf(user.getUserId()));
                args.putString("follow_frag_state", "followers");
                if (navigation != null) {
                    navigation.pushFragment(FullScreenPlaceholderFragment.newInstance(UserRelationFragment.class, args,
                            R.drawable.ic_ab_back, getResources().getString(R.string.profile_subscribers_title)));
                }
                break;
            case R.id.edit_profile_button:
                // Editing uses this fragment's own host activity; the analytics event is sent
                // before the settings screen is pushed.
                final BaseActivity activity = (BaseActivity) getActivity();
                if (activity != null) {
                    final String title = LitresApp.getInstance().getString(R.string.settings_account);
                    final FullScreenPlaceholderFragment settingsFragment =
                            FullScreenPlaceholderFragment.newInstance(ProfileEditInfoFragment.class,
                                    ContentFragment.getArguments(title), R.drawable.ic_ab_back, title);
                    Analytics.INSTANCE.getAppAnalytics()
                            .trackEvent("On the screen", "Clicked_edit_profile", "clicked");
                    activity.pushFragment(settingsFragment);
                }
                break;
        }
    }

    @Override
    public void userDidLogin() {
        updateUserInfo();
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void userDidLogout(@NonNull final User oldUser, @Nullable final User newUser) {
        // When logout replaces the old user with another one, this callback does nothing.
        if (newUser == null) {
            updateUserInfo();
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void userDidUpdate() {
        updateUserInfo();
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void updateSuccess() {
        // The toast needs a context, so it is shown only while the fragment is added.
        if (isAdded()) {
            logger.getValue().d("changes saved");
            Toast.makeText(getContext(), R.string.profile_settings_changes_saved, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateFailure(final int errorCode, final String errorMessage) {
        if (isAdded()) {
            logger.getValue().d("changes not saved");
            String errMsg = errorMessage;
            // Code 200004 is replaced with the connection-failure text; any other code shows the
            // given message as is, through the application context.
            if (errorCode == 200004) {
                errMsg = getContext().getString(R.string.catalit_failed_connection);
            }
            Toast.makeText(LitresApp.getInstance(), errMsg, Toast.LENGTH_SHORT).show();
        }
        // The refresh scenario runs whether or not the fragment is added.
        refreshUserScenario.getValue().invokeJava();
    }

    public void updateReviewsCount(int reviewsCount) {
        // The relabel is deferred through the fragment helper; it applies only when both tabs
        // exist, and formats the count into the template, e.g. 5 reviews fills the template with
        // 5.
        getFragmentHelper().executeOnVisible((baseFragment -> {
            if (tabLayout.getTabCount() == 2) {
                TabLayout.Tab tab = tabLayout.getTabAt(INDEX_OF_REVIEWS_TAB);
                tab.setText(getString(R.string.user_reviews_count_template, reviewsCount));
            }
        }));
    }
}
