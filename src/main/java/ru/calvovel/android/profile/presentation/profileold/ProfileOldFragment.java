/*
 * Shows the current user's profile header (name, login or email, avatar or initial letter,
 * follower counts, about text) above a tabbed pager that holds a reviews list. onCreate builds the
 * tab adapter, onCreateView binds the views and attaches that adapter, and onViewCreated fills the
 * header through updateUserInfo. Between onAttach and onDetach the fragment is registered with the
 * auth provider. The login, logout and user-update callbacks either navigate back or rerun
 * updateUserInfo, deferred through executeOnVisible. Avatar loading is an Rx subscription kept in
 * picSubscription, which is cancelled on each refresh and in onDestroyView.
 */
package ru.calvovel.android.profile.presentation.profileold;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import profile.tasks.ReviewsTabUpdater;

import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.commons.views.FixedViewPager;
import ru.calvovel.android.core.di.account.AccountProvider;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.profile.ProfileNavigator;
import ru.calvovel.android.profile.di.ProfileDependencyProvider;
import ru.calvovel.android.strings.R;

import rx.Subscription;

public class ProfileOldFragment extends BaseFragment implements AccountManager.UpdateUserDelegate, View.OnClickListener, AccountManager.UpdateUserListener {
    public final static int INDEX_OF_REVIEWS_TAB = 1;

    public TabLayout tabLayout;
    public TabsAdapter tabsAdapter;

    public TextView userNameTextView;
    public TextView userLoginTextView;

    public ImageView userPicImageView;
    public TextView userIconTextView;
    public View editProfileButton;
    public TextView followersCountView;
    public TextView followCountView;
    public TextView userAboutTextView;

    /**
     * Holds the avatar request currently in flight so that a later refresh or the view's
     * destruction can cancel it. It stays null until updateUserInfo first runs with a view.
     */
    @Nullable
    public Subscription picSubscription;

    /**
     * The Lazy fields below are resolved through Koin on their first getValue(), not when the
     * fragment is constructed.
     */
    public final Lazy<RefreshUserScenario> refreshUserScenario = KoinJavaComponent.inject(RefreshUserScenario.class);
    public final Lazy<AuthProvider> authProvider = KoinJavaComponent.inject(AuthProvider.class);
    public final Lazy<AccountProvider> accountProvider = KoinJavaComponent.inject(AccountProvider.class);
    public final Lazy<AppConfigurationProvider> appConfigurationProvider = KoinJavaComponent.inject(AppConfigurationProvider.class);
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    public final Lazy<ProfileDependencyProvider> profileDependencyProvider = KoinJavaComponent.inject(ProfileDependencyProvider.class);
    /**
     * Unlike the Lazy fields above, this is resolved eagerly by KoinJavaComponent.get when the
     * fragment instance is constructed.
     */
    public final ProfileNavigator profileNavigator = KoinJavaComponent.get(ProfileNavigator.class);

    public static ProfileOldFragment newInstance() {
        final Bundle args = new Bundle();
        final ProfileOldFragment fragment = new ProfileOldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ProfileOldFragment newInstance(boolean needBackButton) {
        final Bundle args = new Bundle();
        // The flag is stored in the arguments Bundle under "need_back_button" so it survives the
        // fragment being recreated.
        args.putBoolean("need_back_button", needBackButton);
        final ProfileOldFragment fragment = new ProfileOldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return "Profile";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Pairs with removeDelegate in onDetach, so the provider holds this fragment only while it
        // is attached.
        authProvider.getValue().addDelegate(this);
    }

    @Override
    public void onDetach() {
        authProvider.getValue().removeDelegate(this);
        super.onDetach();
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Runs here rather than in onCreate because the view fields it writes are bound in
        // onCreateView.
        updateUserInfo();
    }

    public final void updateUserInfo() {
        // The view fields belong to the current view, so with no view the method does nothing at
        // all.
        if (getView() == null) return;

        User user = accountProvider.getValue().getUser();

        final String userName;
        final String userLogin;

        AppConfiguration configuration = appConfigurationProvider.getValue().getAppConfiguration();
        // Picks the display name and second line. With no user, the anonymous title is shown and
        // the login is blank.
        if (user == null) {
            userName = getString(configuration.isListen() ? R.string.nav_drawer_anonymous_user_title_listen : R.string.nav_drawer_anonymous_user_title);
            userLogin = "";
        } else {
            // An auto user also gets the anonymous title, but its login is still shown.
            if (user.isAutoUser()) {
                userName = getString(configuration.isListen() ? R.string.nav_drawer_anonymous_user_title_listen : R.string.nav_drawer_anonymous_user_title);
                userLogin = user.getLogin();
            } else if (TextUtils.isEmpty(user.getFirstName()) && TextUtils.isEmpty(user.getLastName())) {
                userName = getString(R.string.nav_drawer_registered_user_title);
                if (user.isLibraryUser()) {
                    userLogin = user.getLogin();
                } else {
                    userLogin = user.getEmail() == null || user.getEmail().isEmpty() ? user.getLogin() : user.getEmail();
                }
            } else {
                // A trailing space is added only when a first name exists. For example, first
                // "Ann" with a null last name gives "Ann "; an empty first name with last "Lee"
                // gives "Lee".
                String firstName = TextUtils.isEmpty(user.getFirstName()) ? "" : user.getFirstName() + " ";
                String lastName = user.getLastName() == null ? "" : user.getLastName();
                userName = firstName + lastName;
                if (user.isLibraryUser()) {
                    userLogin = user.getLogin();
                } else {
                    userLogin = user.getEmail() == null || user.getEmail().isEmpty() ? user.getLogin() : user.getEmail();
                }
            }
        }

        // Editing is offered only to a real, non-auto user. The about text cleared here is
        // overwritten again further down from the current user.
        if (user != null && !user.isAutoUser()) {
            editProfileButton.setVisibility(View.VISIBLE);
        } else {
            editProfileButton.setVisibility(View.GONE);
            userAboutTextView.setText("");
        }

        // For a missing user the follower views keep whatever text they had, and only the reviews
        // count is reset to 0.
        if (user != null) {
            followersCountView.setText(String.valueOf(user.getUserFollowers()));
            followCountView.setText(String.valueOf(user.getUserFollow()));
            updateReviewsCount(user.getReviewsCount());
        } else {
            updateReviewsCount(0);
        }

        if (getView() != null) {
            // Cancels the previous request so an older avatar result cannot overwrite a newer one.
            if (picSubscription != null) picSubscription.unsubscribe();
            picSubscription = profileDependencyProvider.getValue().getUserPic(true).subscribe(
                    userPic -> {
                        // A null bitmap and an error are handled the same way: the image is hidden
                        // and the letter icon is shown instead.
                        if (userPic != null) {
                            userIconTextView.setVisibility(View.GONE);
                            userPicImageView.setVisibility(View.VISIBLE);
                            userPicImageView.setImageBitmap(userPic);
                        } else {
                            userPicImageView.setVisibility(View.GONE);
                            userIconTextView.setVisibility(View.VISIBLE);
                        }
                    }, error -> {
                        userPicImageView.setVisibility(View.GONE);
                        userIconTextView.setVisibility(View.VISIBLE);
                    }
            );
        }
        userNameTextView.setText(userName);
        userLoginTextView.setText(userLogin);
        // Re-reads the user from the provider instead of reusing the local variable.
        User currentUser = accountProvider.getValue().getUser();
        String userAbout = currentUser != null ? currentUser.getUserAbout() : null;
        if (userAbout != null && !userAbout.isEmpty()) {
            userAboutTextView.setVisibility(View.VISIBLE);
            userAboutTextView.setText(userAbout);
        } else {
            userAboutTextView.setVisibility(View.GONE);
        }
        // The icon letter is derived from the text just set on the name view, so it follows
        // whichever name branch was chosen above, and it is uppercased.
        String icon = CoreUtilsKt.getFirstChar(userNameTextView.getText().toString());
        userIconTextView.setText(icon.toUpperCase());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(ru.calvovel.android.profile.R.layout.fragment_profile_old, container, false);

        userPicImageView = view.findViewById(ru.calvovel.android.profile.R.id.user_pic_image_view);
        userIconTextView = view.findViewById(ru.calvovel.android.profile.R.id.user_icon_text_view);

        followersCountView = view.findViewById(ru.calvovel.android.profile.R.id.user_followers_count_text_view);
        followCountView = view.findViewById(ru.calvovel.android.profile.R.id.user_follow_count_text_view);

        userNameTextView = view.findViewById(ru.calvovel.android.profile.R.id.user_name_text_view);
        userLoginTextView = view.findViewById(ru.calvovel.android.profile.R.id.user_login_text_view);
        userAboutTextView = view.findViewById(ru.calvovel.android.profile.R.id.user_about);

        editProfileButton = view.findViewById(ru.calvovel.android.profile.R.id.edit_profile_button);
        editProfileButton.setOnClickListener(this);

        // Both follow areas are explicitly made non-clickable.
        view.findViewById(ru.calvovel.android.profile.R.id.user_follow_layout).setClickable(false);
        view.findViewById(ru.calvovel.android.profile.R.id.user_followers_layout).setClickable(false);

        final ViewPager viewPager = (FixedViewPager) view.findViewById(ru.calvovel.android.profile.R.id.view_pager);
        tabLayout = view.findViewById(ru.calvovel.android.profile.R.id.tab_layout);

        // tabsAdapter already exists here because onCreate runs before onCreateView. The TabLayout
        // then takes its tabs and titles from the adapter.
        viewPager.setAdapter(tabsAdapter);
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    @Override
    public void onClick(View view) {
        accountProvider.getValue().getUser();
        // Only the edit-profile button registers this listener in onCreateView, and it is the only
        // id acted on.
        if (view.getId() == ru.calvovel.android.profile.R.id.edit_profile_button) {
            profileNavigator.openEditProfile();
            Analytics.INSTANCE.getAppAnalytics().trackEvent("On the screen", "Clicked_edit_profile", "clicked");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the child fragment manager so that the pages belong to this fragment. The manager's
        // current fragment list is passed to the provider along with the request.
        tabsAdapter = new TabsAdapter(getContext(), getChildFragmentManager());
        tabsAdapter.fragments.add(profileDependencyProvider.getValue().getReviewsListFragment(getChildFragmentManager().getFragments()));
        // The title is added in the same step as the fragment because the adapter pairs the two
        // lists by index.
        tabsAdapter.titleResIds.add(R.string.user_reviews_title);
    }

    public void updateReviewsCount(int reviewsCount) {
        // Defers the tab update until the fragment is visible, so calls made while it is hidden
        // are not applied immediately.
        getFragmentHelper().executeOnVisible(new ReviewsTabUpdater(this, reviewsCount));
    }

    @Override
    public void onDestroyView() {
        // Cancels the avatar request before the views it would touch are released.
        if (picSubscription != null) {
            picSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void userDidLogin() {
        // After a login the screen navigates back once the fragment is visible.
        getFragmentHelper().executeOnVisible(() -> navigationBack());
    }

    @Override
    public void didFailToLogin(String login, int error, String errorOut) {
    }

    @Override
    public void updateSuccess() {
        // Without this guard getContext() could be null, and the toast would fail while the
        // fragment is detached.
        if (isAdded()) {
            logger.getValue().d("changes saved");
            Toast.makeText(getContext(), R.string.profile_settings_changes_saved, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateFailure(int errCode, String errMsg) {
        if (isAdded()) {
            logger.getValue().d("changes not saved");
            // 200004 is the connection failure code
            if (errCode == 200004) {
                errMsg = getContext().getString(R.string.catalit_failed_connection);
            }
            // On any code other than the connection failure, the server's message is shown
            // unchanged.
            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
        }
        // The user refresh runs even when the fragment is not added.
        refreshUserScenario.getValue().invokeJava();
    }


    /**
     * Keeps pages and titles in two parallel lists. getCount uses only fragments, so each added
     * fragment needs a title at the same index or getPageTitle throws.
     */
    public static final class TabsAdapter extends FragmentStatePagerAdapter {

        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<Integer> titleResIds = new ArrayList<>();
        public final Context context;

        public TabsAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Titles are resolved from the context captured in onCreate.
            return context.getResources().getString(titleResIds.get(position));
        }
    }

    @Override
    public void userDidLogout(@Nullable User user) {
        // Navigates back only when no user is passed. isAdded is checked inside the deferred
        // action because the fragment may have detached before it runs.
        if (user == null) {
            getFragmentHelper().executeOnVisible(() -> {
                if (isAdded()) navigationBack();
            });
        }
    }

    @Override
    public void userDidUpdate() {
        // Re-renders the header once visible, using the freshest user from the account provider.
        getFragmentHelper().executeOnVisible(this::updateUserInfo);
    }
}
