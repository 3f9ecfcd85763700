/*
 * Shows the user's book collection as a row of swipeable tabs: my books, postponed, optional
 * subscription and library lists, shelf lists and archive. The set of tabs changes with account
 * state. The nested ViewPagerTabAdapter keeps an ordered list of entries, each pairing a Tab key
 * with its fragment and title, and every tab lookup goes through that key rather than a fixed
 * position. onCreate builds the adapter, onCreateView attaches it to the pager and tab bar and
 * picks the starting tab, onStart selects that tab and onStop records the visible one. Login,
 * logout and subscription callbacks from AccountManager add or remove the optional tabs while the
 * fragment is attached. The shared suppressTabEvent flag keeps code-driven selections and swipes
 * from being logged twice.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.shelves.BookShelvesManager;
import ru.calvovel.android.network.manager.LTRemoteConfigManager;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.fragments.bookshelf.BookShelfFragment;
import ru.calvovel.android.commons.views.FixedViewPager;
import ru.calvovel.android.utils.SubscriptionHelper;
import ru.calvovel.android.utils.Utils;

import app.common.di.helpers.AppConfigurationHelper;

import timber.log.Timber;

public class MyBooksFragment extends BaseFragment
        implements AppBarLayout.OnOffsetChangedListener, AccountManager.UserSubscriptionDelegate {
    /**
     * Key under which the selected Tab is stored, both in the fragment arguments and in saved
     * instance state; onCreateView checks saved state first.
     */
    private static final String EXTRA_KEY_SELECTED_TAB = "ru.calvovel.android.ui.fragments.MyBooksFragment.EXTRA_KEY_SELECTED_TAB";

    /**
     * Rebuilt in each onCreate and shared by the pager, the tab bar and every tab lookup in this
     * class.
     */
    public ViewPagerTabAdapter tabAdapter;

    public FixedViewPager viewPager;
    public FloatingActionButton fab;

    public TabLayout tabLayout;

    /**
     * True only while the app bar's vertical offset is 0, which is when it is fully expanded; set
     * in onOffsetChanged.
     */
    public boolean appBarExpanded = false;
    /**
     * Set before a tab is selected from code or by a swipe so the next onTabSelected skips the
     * analytics event and clears the flag; onResume and the end of a swipe also clear it.
     */
    public boolean suppressTabEvent = false;

    /**
     * Tab that onStart moves the pager to; set from saved state, arguments or subscription status
     * in onCreateView, and refreshed by saveSelectedTab.
     */
    public Tab currentTab;

    public MyBooksFragment() {}

    /**
     * Stores the requested tab in the arguments; null leaves the choice to onCreateView, which
     * then picks the subscription tab for subscribers and my books for everyone else.
     */
    public static MyBooksFragment newInstance(@Nullable Tab selectedTab) {
        MyBooksFragment fragment = new MyBooksFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_KEY_SELECTED_TAB, selectedTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds the library tab only for a library user while the remote flag library_tab_enable is on,
     * and removes it in every other case, so it can be called again at any time to resync.
     */
    public final void updateLibraryTab() {
        if (AccountManager.isLibraryUser(AccountManager.getInstance().getUser()) && LTRemoteConfigManager.getInstance().getBoolean("library_tab_enable")) {
            // insertFragment also ignores a tab already present.
            final boolean hasLibraryTab = tabAdapter.indexOfTab(Tab.TAB_LIBRARY) != -1;
            if (!hasLibraryTab) {
                // Index 2 is the slot after my books and postponed; it moves one further when the
                // subscription tab is present.
                int position = 2;
                // For example, with my books, postponed, subscription, shelves and archive
                // present, the library tab lands at index 3, right after the subscription tab.
                if (tabAdapter.indexOfTab(Tab.TAB_SUBSCRS) != -1) {
                    position++;
                }
                tabAdapter.insertFragment(new LibraryBooksListFragment(), getString(R.string.my_books_tab_library_booklist).toUpperCase(),
                        Tab.TAB_LIBRARY, position);
                tabAdapter.notifyDataSetChanged();
            }
        } else {
            // removeTab leaves the list unchanged when the library tab is absent.
            tabAdapter.removeTab(Tab.TAB_LIBRARY);
        }
    }

    /**
     * Keeps the subscription tab present exactly when hasSubscription is true. The tab always goes
     * in at index 2, after my books and postponed, so those two must already be in the adapter;
     * otherwise the list insert throws.
     */
    public final void updateSubscriptionTab(boolean hasSubscription) {
        if (hasSubscription) {
            final boolean hasSubscrsTab = tabAdapter.indexOfTab(Tab.TAB_SUBSCRS) != -1;
            if (!hasSubscrsTab) {
                tabAdapter.insertFragment(new SubscrsBooksListFragment(), getString(R.string.book_list_tab_subcrs).toUpperCase(),
                        Tab.TAB_SUBSCRS, 2);
                tabAdapter.notifyDataSetChanged();
            }
        } else {
            tabAdapter.removeTab(Tab.TAB_SUBSCRS);
        }
    }

    /**
     * Records the tab in currentTab and, when the fragment has arguments, under the selected-tab
     * key in them.
     */
    public final void saveSelectedTab(@Nullable Tab selectedTab) {
        currentTab = selectedTab;

        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putSerializable(EXTRA_KEY_SELECTED_TAB, selectedTab);
    }

    @NonNull
    public String getCurrentLabelByTab() {
        if (currentTab == null) {
            return "my_books_fresh";
        }
        switch (currentTab) {
            case TAB_ALL_SHELVES: return "my_folders_list";
            case TAB_POSTPONED: return "new_liked";
            case TAB_MY_BOOKS: return "my_books_fresh";
            case TAB_SUBSCRS: return "by_subscription";
            case TAB_LOCAL_DEVICE_BOOKS: return "file_uploads";
            case TAB_ARCHIVE: return "my_books_removed";
            case TAB_LIBRARY: return "my_biblio_books";
            default: return "my_books_fresh";
        }
    }

    public Tab getCurrentTab() {
        // Reads the tab from the pager's live page rather than from currentTab; before the view
        // exists it reports my books.
        if (viewPager != null && viewPager.getAdapter() != null) {
            return ((ViewPagerTabAdapter) viewPager.getAdapter()).getTabAt(viewPager.getCurrentItem());
        }
        return Tab.TAB_MY_BOOKS;
    }

    @NotNull
    public String getTabNameByPosition(int position) {
        Tab currentTab = tabAdapter.tabEntries.get(position).tab;

        if (currentTab == Tab.TAB_MY_BOOKS) {
            return "my_books_fresh";
        }
        else {
            if (currentTab == Tab.TAB_POSTPONED) {
                return "new_liked";
            }
            else {
                if (currentTab == Tab.TAB_SUBSCRS) {
                    return "by_subscription";
                }
                else {
                    if (currentTab == Tab.TAB_LIBRARY) {
                        return "my_biblio_books";
                    }
                    else {
                        if (currentTab == Tab.TAB_ALL_SHELVES) {
                            return "my_folders_list";
                        }
                        else {
                            if (currentTab == Tab.TAB_ARCHIVE) {
                                return "my_books_removed";
                            }
                            else {
                                return "file_uploads";
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the login, logout and subscription callbacks, which resync the optional
        // tabs.
        AccountManager.getInstance().addDelegate(this);

        // Without a user the subscription check is skipped and the tab is left out.
        boolean hasSubscription = false;
        if (AccountManager.getInstance().getUser() != null) {
            hasSubscription = SubscriptionHelper.doesUserHaveSubscription("any");
        }

        // Fragments from an earlier adapter are queued for removal from the child manager before a
        // new adapter replaces them. This transaction is committed only when a pager already
        // exists.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (tabAdapter != null) {
            for (ViewPagerTabAdapter.TabEntry tabEntry : tabAdapter.tabEntries) {
                if (tabEntry.fragment != null) {
                    transaction.remove(tabEntry.fragment);
                }
            }
        }
        tabAdapter = new ViewPagerTabAdapter(getChildFragmentManager());

        List<?> shelfList = (List<?>) AppConfigurationHelper.getList();
        if (shelfList != null) {
            shelfList.size();
        }

        // Tabs are added in display order: my books, postponed, subscription if any, library if
        // allowed, shelf lists, archive. addFragment ignores a key that is already present.
        tabAdapter.addFragment(AllMyBookShelfFragment.newInstance(-399L, true),
                getString(R.string.my_books_tab).toUpperCase(), Tab.TAB_MY_BOOKS);
        tabAdapter.addFragment(new PostponedBooksListFragment(),
                getString(R.string.book_list_tab_postponed).toUpperCase(), Tab.TAB_POSTPONED);
        // Runs after the first two tabs are added, so its fixed index 2 is valid.
        updateSubscriptionTab(hasSubscription);
        if (AccountManager.isLibraryUser(AccountManager.getInstance().getUser()) && LTRemoteConfigManager.getInstance().getBoolean("library_tab_enable")) {
            tabAdapter.addFragment(new LibraryBooksListFragment(), getString(R.string.my_books_tab_library_booklist).toUpperCase(), Tab.TAB_LIBRARY);
        }
        tabAdapter.addFragment(BookShelvesFragment.newInstance(),
                getString(R.string.book_list_tab_lists).toUpperCase(), Tab.TAB_ALL_SHELVES);
        // The archive tab is a shelf view of the archive shelf from BookShelvesManager.
        tabAdapter.addFragment(BookShelfFragment.newInstance(BookShelvesManager.INSTANCE.getArchiveShelf().getId(), false),
                getString(R.string.shelves_item_archive).toUpperCase(), Tab.TAB_ARCHIVE);
        // When the view already exists, the new adapter is attached at once and the selection this
        // causes is kept out of analytics.
        if (viewPager != null) {
            transaction.commit();
            suppressTabEvent = true;
            viewPager.setAdapter(tabAdapter);
            tabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Set before the tab bar is wired, so the first selection that follows is not logged as a
        // tap.
        suppressTabEvent = true;
        // The starting tab comes from saved state first, then from the arguments, then from the
        // subscription status.
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_KEY_SELECTED_TAB)) {
            currentTab = (Tab) savedInstanceState.getSerializable(EXTRA_KEY_SELECTED_TAB);
        } else if (bundle != null && bundle.getSerializable(EXTRA_KEY_SELECTED_TAB) != null) {
            currentTab = (Tab) bundle.getSerializable(EXTRA_KEY_SELECTED_TAB);
        } else {
            if (SubscriptionHelper.doesUserHaveSubscription("any")) {
                currentTab = Tab.TAB_SUBSCRS;
            } else currentTab = Tab.TAB_MY_BOOKS;
        }
        View v = inflater.inflate(R.layout.fragment_my_books, container, false);
        boolean isTablet = Utils.isTablet(getActivity());
        tabLayout = v.findViewById(R.id.tabs);
        getFragmentHelper().putProperty("viewPager", viewPager);
        // On phones the tab bar's start padding is dropped and the other three sides are kept.
        if (!isTablet) {
            tabLayout.setPaddingRelative(0, tabLayout.getPaddingTop(), tabLayout.getPaddingEnd(), tabLayout.getPaddingBottom());
        }

        viewPager = v.findViewById(R.id.viewPager);

        boolean hasSubscription = false;
        if (AccountManager.getInstance().getUser() != null) {
            hasSubscription = SubscriptionHelper.doesUserHaveSubscription("any");
        }
        // Resyncs the optional tabs with the current account state, which may have changed since
        // onCreate built the adapter.
        updateSubscriptionTab(hasSubscription);
        updateLibraryTab();
        viewPager.setAdapter(tabAdapter);
        tabLayout.setVisibility(View.VISIBLE);

        tabLayout.setupWithViewPager(viewPager);
        // Logs a tab tap unless suppressTabEvent is set. In that case it clears the flag instead,
        // so each time the flag is set, one selection goes unlogged.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!suppressTabEvent) {
                    final String name = getTabNameByPosition(tab.getPosition());
                    Analytics.INSTANCE.getAppAnalytics().trackEvent("On the screen",
                            "Tap_my_books_tab_bar", name);
                } else suppressTabEvent = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        AppBarLayout appBarLayout = v.findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(this);
        fab = v.findViewById(R.id.fab);
        // Updates the FAB, the tab colours, the bottom banner, the library refresh and swipe
        // analytics whenever the visible page changes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Previous scroll state, kept so the drag-to-settle and settle-to-idle steps of a
            // swipe can be detected.
            public int scrollState;
            public boolean isUserScrolling = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                hideKeyBoard(getContext(), fab);
                final Tab selectedTab = tabAdapter.tabEntries.get(position).tab;
                // The FAB belongs only to the shelf lists page; onOffsetChanged also hides it
                // while the app bar is not fully expanded.
                if (selectedTab == Tab.TAB_ALL_SHELVES) {
                    fab.show();
                } else {
                    fab.hide();
                }

                // The subscription page takes its indicator and selected-text colour from
                // SubscriptionHelper and shows the activity's bottom banner. Every other page
                // restores the secondary colour and hides the banner. Unselected text keeps the
                // disabled colour in both cases.
                if (selectedTab == Tab.TAB_SUBSCRS) {
                    if (getContext() != null) {
                        int color = SubscriptionHelper.getSubscriptionColorForMyBookTab(getContext(), "any");
                        ((MainActivity) getActivity()).setBottomBanner();
                        tabLayout.setSelectedTabIndicatorColor(color);
                        tabLayout.setTabTextColors(getResources().getColor(R.color.disabled), color);
                    }
                } else {
                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorSecondary));
                    ((MainActivity) getActivity()).hideBottomBanner();
                    tabLayout.setTabTextColors(getResources().getColor(R.color.disabled), getResources().getColor(R.color.colorSecondary));
                }

                if (selectedTab == Tab.TAB_LIBRARY) {
                    //обновляем библиотечные книги пользователя
                    LTBookListManager.getInstance().getUserLibraryBooksRepository().refreshBooks();
                }

                // Only swipes are logged here; taps are logged by onTabSelected.
                if (isUserScrolling) {
                    final String name = getTabNameByPosition(position);
                    Analytics.INSTANCE.getAppAnalytics().trackEvent("On the screen",
                            "Tap_my_books_tab_bar", name);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag that turns into settling (DRAGGING, then SETTLING) marks a user swipe.
                // Settling back to IDLE ends the swipe and, after a swipe, turns tap logging back
                // on.
                if (scrollState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING) {
                    isUserScrolling = true;
                    // The swipe is tracked in onPageSelected, so onTabSelected skips it.
                    suppressTabEvent = true;
                } else if (scrollState == ViewPager.SCROLL_STATE_SETTLING && state == ViewPager.SCROLL_STATE_IDLE) {
                    if (isUserScrolling) {
                        suppressTabEvent = false;
                    }
                    isUserScrolling = false;
                }
                scrollState = state;
            }
        });
        return v;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Only an offset of exactly 0, the fully expanded bar, on the shelf lists page shows the
        // FAB; any other offset hides it.
        appBarExpanded = verticalOffset == 0;
        Tab currentId = tabAdapter.getTabAt(viewPager.getCurrentItem());
        if (appBarExpanded && currentId == Tab.TAB_ALL_SHELVES) {
            fab.show();
        } else {
            fab.hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        List<?> shelfList = (List<?>) AppConfigurationHelper.getList();
        if (shelfList != null) {
            shelfList.size();
        }
        // Clears any suppression left over from an earlier selection, so taps after resuming are
        // logged.
        suppressTabEvent = false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tab of the visible page; onCreateView reads it back before looking at the
        // arguments.
        if (tabAdapter != null && viewPager != null) {
            outState.putSerializable(EXTRA_KEY_SELECTED_TAB, tabAdapter.getTabAt(viewPager.getCurrentItem()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Moves the pager to the tab chosen in onCreateView or saved in onStop.
        setSelectedPage(currentTab);

        // The subscription tab uses a custom header view, inflated once and bound again by
        // SubscriptionHelper on each start.
        int subscrsIndex = tabAdapter.indexOfTab(Tab.TAB_SUBSCRS);
        if (subscrsIndex != -1) {
            TabLayout.Tab tab = tabLayout.getTabAt(subscrsIndex);
            if (tab != null) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_item);
                }
                SubscriptionHelper.bindTabHeader(tab.getCustomView(), "any");
            }
        }
    }

    @Override
    public void onStop() {
        // The banner is shown only for the subscription page, so it is hidden whenever this screen
        // stops.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideBottomBanner();
        }
        // Remembers the visible tab so the next onStart returns to it.
        Tab selectedTab = tabAdapter.getTabAt(viewPager.getCurrentItem());
        saveSelectedTab(selectedTab);
        super.onStop();
    }

    /**
     * Moves the pager to selectedTab by key. If that tab is absent, the tab list is logged and
     * sent to Crashlytics with a non-fatal exception, and the pager falls back to my books, or to
     * index 1 if my books is missing too. The requested tab is saved, not the fallback.
     */
    public void setSelectedPage(Tab selectedTab) {
        if (viewPager != null) {
            ViewPagerTabAdapter adapter = (ViewPagerTabAdapter) viewPager.getAdapter();
            if (adapter != null) {
                int position = adapter.indexOfTab(selectedTab);
                // Nothing is selected when the pager already shows that position.
                if (position != viewPager.getCurrentItem()) {
                    // Fragment isn't in PageStack. Probably we just rotating screen
                    if (position < 0) {
                        Timber.e("Error while rotating screen. Fragment position -1");
                        StringBuilder builder = new StringBuilder();
                        builder.append("Fragments in stack: ");
                        for (int i = 0; i < adapter.getCount(); i++) {
                            builder.append(adapter.getTabAt(i)).append("; ");
                        }
                        Timber.e(builder.toString());

                        FirebaseCrashlytics.getInstance().setCustomKey("info", builder.toString());
                        FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Error while rotating screen: position = -1"));

                        position = adapter.indexOfTab(Tab.TAB_MY_BOOKS);
                        if (position < 0) {
                            position = 1;
                        }
                    }
                    this.setSelectedTab(position);
                }
            }
        }
        saveSelectedTab(selectedTab);
    }

    /**
     * Selects a tab bar index from code and marks the selection so it is not logged as a tap; an
     * index with no tab does nothing.
     */
    public void setSelectedTab(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            suppressTabEvent = true;
            tab.select();
        }
    }

    /**
     * For subscribers, records the subscription tab as current and switches to it when the tab
     * exists in the adapter.
     */
    public void showSubscriptionTabIfNecessary() {
        if (tabAdapter == null) {
            return;
        }

        if (SubscriptionHelper.doesUserHaveSubscription("any")) {
            final Tab tab = Tab.TAB_SUBSCRS;
            saveSelectedTab(tab);
            int tabIndex = tabAdapter.indexOfTab(tab);
            if (tabIndex != -1) {
                setSelectedPage(tab);
            }
        }
    }

    @Override
    public void userDidLogin() {
        // Ignored until the view and adapter exist and the fragment is attached.
        if (viewPager != null && tabAdapter != null && isAdded()) {
            boolean hasSubscription = AccountManager.getInstance().getUser() != null &&
                    SubscriptionHelper.doesUserHaveSubscription("any");
            updateSubscriptionTab(hasSubscription);
            updateLibraryTab();
        }
    }

    @Override
    public void userDidLogout() {
        if (viewPager != null && tabAdapter != null && isAdded()) {
            // After logout the subscription tab is removed unconditionally; the library tab is
            // rechecked against the current user.
            updateSubscriptionTab(false);
            updateLibraryTab();
        }
    }

    @Override
    public void didFailToLogin(String login, String pass, int type, String errorMessage) {}

    @Override
    public void userSubscriptionUpdated() {
        if (!isAdded()) {
            return;
        }
        // Nothing changes when the tab is present and the don't-remind preference is off, or when
        // the tab is absent and the preference is on.
        int indexSubscrTab = tabAdapter.indexOfTab(Tab.TAB_SUBSCRS);
        // remove the subscription tab if the user chose not to be reminded
        if (indexSubscrTab != -1 && LTPreferences.getInstance().getBoolean("ru.calvovel.android.subscription.dont_remind", false)) {
            updateSubscriptionTab(false);
        }
        // otherwise bring the tab back when the user has a subscription
        else if (tabAdapter.indexOfTab(Tab.TAB_SUBSCRS) == -1 && !LTPreferences.getInstance().getBoolean("ru.calvovel.android.subscription.dont_remind", false)) {
            boolean hasSubscription = AccountManager.getInstance().getUser() != null &&
                    SubscriptionHelper.doesUserHaveSubscription("any");
            updateSubscriptionTab(hasSubscription);
        }

    }

    @Override
    public String getScreenName() {
        return "My books";
    }

    /**
     * Keys for the tabs, stored in bundles as Serializable values and hashed by name for page ids.
     * Declaration order is not display order, which comes from the adapter.
     */
    public enum Tab {
        TAB_MY_BOOKS,
        TAB_POSTPONED,
        TAB_SUBSCRS,
        TAB_LIBRARY,
        TAB_ALL_SHELVES,
        TAB_ARCHIVE,
        TAB_LOCAL_DEVICE_BOOKS
    }

    /**
     * Pager adapter over a mutable, ordered list of tab entries. Positions shift as optional tabs
     * come and go, so callers find tabs by key through indexOfTab.
     */
    public static class ViewPagerTabAdapter extends FragmentPagerAdapter {
        public FragmentManager fragmentManager;

        public final List<TabEntry> tabEntries = new ArrayList<>();

        public ViewPagerTabAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        public static class TabEntry {
            public final Fragment fragment;
            public final Tab tab;
            public final String title;

            public TabEntry(Fragment fragment, Tab tab, String title) {
                this.fragment = fragment;
                this.tab = tab;
                this.title = title;
            }
        }

        /**
         * Appends a tab unless its key is already present. It does not notify the pager, so
         * callers notify after a batch.
         */
        public void addFragment(Fragment fragment, String title, Tab tab) {
            for (TabEntry entry : tabEntries) {
                if (entry.tab == tab) {
                    return;
                }
            }
            tabEntries.add(new TabEntry(fragment, tab, title));
        }

        /**
         * Inserts at position unless the key is already present, then notifies the pager; position
         * may be at most the current size.
         */
        public void insertFragment(Fragment fragment, String title, Tab tab, int position) {
            for (TabEntry entry : tabEntries) {
                if (entry.tab == tab) {
                    return;
                }
            }
            tabEntries.add(position, new TabEntry(fragment, tab, title));
            notifyDataSetChanged();
        }

        /**
         * Removes the tab with this key and detaches its fragment from the manager with a commit
         * that tolerates state loss, so it can run after state is saved. A key that is absent
         * changes nothing.
         */
        public void removeTab(Tab tab) {
            int index = -1;
            for (TabEntry entry : tabEntries) {
                if (entry.tab == tab) {
                    index = tabEntries.indexOf(entry);
                    if (fragmentManager.getFragments().contains(entry.fragment)) {
                        fragmentManager.beginTransaction().remove(entry.fragment).commitAllowingStateLoss();
                    }
                }
            }
            if (index != -1) {
                tabEntries.remove(index);
                notifyDataSetChanged();
            }
        }

        public Tab getTabAt(int index) {
            return tabEntries.get(index).tab;
        }

        /**
         * Returns -1 when the key is absent; callers compare against -1.
         */
        public int indexOfTab(Tab tab) {
            for (int i = 0; i < tabEntries.size(); i++) {
                if (tabEntries.get(i).tab == tab)
                    return i;
            }
            return -1;
        }

        @Override
        public int getCount() {
            return tabEntries.size();
        }

        @Override
        public Fragment getItem(final int position) {
            return tabEntries.get(position).fragment;
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags its fragments with this id, so deriving it from the tab
            // name keeps a tab's id fixed when inserts and removals shift positions.
            return tabEntries.get(position).tab.name().hashCode();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            for (TabEntry entry : tabEntries)
                if (entry.fragment == object) {
                    return tabEntries.indexOf(entry);
                }

            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabEntries.get(position).title;
        }
    }
}
