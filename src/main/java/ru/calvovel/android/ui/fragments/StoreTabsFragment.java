/*
 * Runs the store screen: a tab strip over a view pager whose pages come from the nested
 * TabAdapter, an ordered list of entries that each pair a fragment, a StoreTab key and a title.
 * onCreate builds the first page list and registers this fragment with the account, domain and
 * library managers, whose callbacks later add, insert or remove pages as login, domain, content
 * language or library state changes. onCreateView wires the search field, the onboarding layout
 * listeners and the pager. onStart restores the selected page and only then lets page-change
 * events update mSelectedTab. A delayed subscription check is posted on the root view while the
 * fragment is started and cancelled in onStop.
 */
package ru.calvovel.android.ui.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import app.store.ui.tabs.listeners.GenreFragmentMatcher;
import app.store.ui.tabs.listeners.DomainChangeResultListener;
import app.store.ui.tabs.listeners.OnboardingLayoutListener;
import app.store.ui.tabs.listeners.OnboardingNextScreenListener;
import app.store.ui.tabs.listeners.SearchClickListener;
import app.store.ui.tabs.listeners.SearchHintCycler;
import app.store.ui.tabs.listeners.SubscriptionCheckRunnable;
import app.store.ui.tabs.listeners.SubscriptionOnboardingFragmentMatcher;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.utils.UtilsKotlin;
import ru.calvovel.android.manager.LibraryManager;
import ru.calvovel.android.managers.ABTestHubManager;
import ru.calvovel.android.managers.adult_content.AdultContentManager;
import ru.calvovel.android.network.helper.ContentLanguageHelper;
import ru.calvovel.android.network.helper.LTDomainHelper;
import ru.calvovel.android.network.util.ContentLanguageUtilsKt;
import ru.calvovel.android.onboarding.OnboadringHelper;
import ru.calvovel.android.onboarding.OnboardingHandler;
import ru.calvovel.android.store.stores.AudioBooksFragment;
import ru.calvovel.android.store.stores.DraftStoreTabBookListFragment;
import ru.calvovel.android.store.stores.EbookStoreFragment;
import ru.calvovel.android.store.stores.MainStoreTabFragment;
import ru.calvovel.android.store.stores.PodcastStoreTabFragment;
import ru.calvovel.android.subscription.data.LitresSubscriptionService;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.dialogs.SubscriptionHasProblemsDialog;
import ru.calvovel.android.commons.views.FixedViewPager;
import ru.calvovel.android.utils.SubscriptionHelper;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

import timber.log.Timber;

import app.common.di.helpers.AppConfigurationHelper;

public class StoreTabsFragment extends BaseFragment
        implements AccountManager.UserSubscriptionDelegate,
        LTDomainHelper.DomainDelegate, LibraryManager.LibraryCheckOutDelegate, AdultContentManager.Delegate {
    /**
     * Screen names returned by getScreenName for the matching tabs.
     */
    public static final String SCREEN_POPULAR = "POPULAR";
    public static final String SCREEN_MAIN_TAB = "MAIN TAB";
    public static final String SCREEN_UNIVERSITY = "UNIVERSITY";
    public FixedViewPager viewPager;
    public TabLayout mTabLayout;
    /**
     * Current tab key, read in onCreate from saved state or arguments, updated by the page
     * listener while pageSelectionEnabled is true, and written back in onSaveInstanceState.
     */
    public StoreTab mSelectedTab;
    public TabAdapter tabAdapter;
    /**
     * True only between onStart and onStop, so page selections raised earlier, such as those
     * caused by setupWithViewPager, do not overwrite mSelectedTab.
     */
    public boolean pageSelectionEnabled = false;
    /**
     * Both services are resolved through Koin on the first getValue() call, not when the fragment
     * is constructed.
     */
    public Lazy<AdultContentManager> adultContentManagerLazy = KoinJavaComponent.inject(AdultContentManager.class);
    public Lazy<LitresSubscriptionService> subscriptionServiceLazy = KoinJavaComponent.inject(LitresSubscriptionService.class);
    public AppConfiguration appConfiguration = AppConfigurationHelper.getAppConfiguration(CoreDependencyStorage.INSTANCE);
    /**
     * Any callbacks for this runnable are removed from the root view in onDestroyView.
     */
    public Runnable pendingRunnable;
    /**
     * used for onboarding tabs
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * One final instance, so the removeCallbacks call in onStop cancels exactly the callback that
     * scheduleSubscriptionCheck posted.
     */
    public final Runnable subscriptionCheckRunnable = new SubscriptionCheckRunnable(this);

    /**
     * The tab goes into the arguments under the same key that onCreate and onSaveInstanceState
     * use, so a fresh start and a restore read it the same way.
     */
    public static StoreTabsFragment newInstance(StoreTab selectedTab) {
        StoreTabsFragment fragment = new StoreTabsFragment();
        Bundle args = new Bundle();
        args.putSerializable("ru.calvovel.android.ui.fragments.StoreTabsFragment.EXTRA_KEY_SELECTED_TAB", selectedTab);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Acts only when position is the genre tab's index; if that tab is absent, indexOfTab gives
     * -1, which no pager position equals. If the genre fragment is not yet among the child
     * fragments, nothing is notified.
     */
    public final void notifyGenreFragmentSelected(int position) {
        if (tabAdapter.indexOfTab(StoreTabsFragment.StoreTab.TAB_GENRE) == position) {
            Fragment fragment = UtilsKotlin.Companion.find(getChildFragmentManager().getFragments(), GenreFragmentMatcher.INSTANCE);
            if (fragment != null) {
                ((FragmentSelectedCallback) fragment).onFragmentSelected();
            }
        }
    }

    /**
     * Posts the check with a 5000 ms delay, and only when a view exists and no subscription is
     * loaded yet.
     */
    public final void scheduleSubscriptionCheck() {
        if (getView() != null && subscriptionServiceLazy.getValue().getLitresSubscription() == null) {
            getView().postDelayed(subscriptionCheckRunnable, 5000L);
        }
    }

    /**
     * Adds or removes the drafts page so that it matches the current app variant, content language
     * and domain preference. The preference defaults to 0 when unset, which counts as allowed.
     * Repeated calls change nothing, because both branches first check hasTabs.
     */
    public final void updateDraftsTab() {
        if (tabAdapter == null) return;
        boolean hasTabs = tabAdapter.indexOfTab(StoreTab.TAB_DRAFTS) != -1;
        if ((LitresApp.getInstance().isUnitedApp() || LitresApp.getInstance().isReadApp() || LitresApp.getInstance().isListenApp()) &&
                ContentLanguageUtilsKt.isContentLangRussian() &&
                LTPreferences.getInstance().getInt("ru.calvovel.android.domain.megafon", 0) == 0) {
            if (!hasTabs) {
                // addTab appends to the end and does not notify the adapter, so the explicit
                // notifyDataSetChanged is needed once the pager is attached; removeTab notifies by
                // itself.
                tabAdapter.addTab(new DraftStoreTabBookListFragment(), StoreTabsFragment.StoreTab.TAB_DRAFTS, getString(R.string.store_item_draft_genre));
                tabAdapter.notifyDataSetChanged();
            }
        } else {
            if (hasTabs)
                tabAdapter.removeTab(StoreTab.TAB_DRAFTS);
        }
    }

    /**
     * Same add-or-remove pattern as updateDraftsTab. Podcasts are shown for the two listed app
     * variants when the content is "ru", unless the domain is a subscription domain with a
     * text-only subscription.
     */
    public final void updatePodcastsTab() {
        if (tabAdapter == null) return;
        boolean hasTabs = tabAdapter.indexOfTab(StoreTab.TAB_PODCASTS) != -1;
        if ((LitresApp.getInstance().isUnitedApp() || LitresApp.getInstance().isListenApp())
                && !(SubscriptionHelper.isSubscriptionDomain() && SubscriptionHelper.isTextOnlySubscription())
                && Utils.isThatLangContent("ru")) {
            if (!hasTabs) {
                tabAdapter.addTab(new PodcastStoreTabFragment(), StoreTab.TAB_PODCASTS, getString(R.string.store_podcasts_and_lectures));
                tabAdapter.notifyDataSetChanged();
            }
        } else {
            if (hasTabs)
                tabAdapter.removeTab(StoreTab.TAB_PODCASTS);
        }
    }

    /**
     * Picks the label image and the search hint. Two A/B flags, one per app configuration group,
     * replace the static hint with text that cycles through four strings.
     */
    public final void setupSearchView(View rootView) {
        TextView searchView = rootView.findViewById(R.id.search);
        int hintStringRes;
        if (SubscriptionHelper.shouldShowLabelInSearch()) {
            int drawable = SubscriptionHelper.getSearchLogoDrawable("any");
            // A result of -1 means no logo exists, so the label view is hidden rather than given
            // an invalid resource.
            if (drawable != -1) {
                ((ImageView) rootView.findViewById(R.id.image_view_label))
                        .setImageDrawable(getResources().getDrawable(drawable));
                rootView.findViewById(R.id.image_view_label).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.image_view_label).setVisibility(View.GONE);
            }
            hintStringRes = R.string.megafon_title_search;
        } else {
            rootView.findViewById(R.id.image_view_label).setVisibility(View.GONE);
            hintStringRes = R.string.search_store_title;
        }
        // LITRES and READ configurations check feature "test755"; LISTEN checks "test754". Any
        // other configuration always gets the static hint.
        if (((appConfiguration == AppConfiguration.LITRES || appConfiguration == AppConfiguration.READ) && ABTestHubManager.getInstance().isFeatureEnabled("test755"))
        || (appConfiguration == AppConfiguration.LISTEN && ABTestHubManager.getInstance().isFeatureEnabled("test754"))) {
            ArrayList<String> modes = new ArrayList<>();
            modes.add(getString(R.string.search_bar_books_series_authors_genres_tags));
            modes.add(getString(R.string.search_bar_books_series_authors_genres));
            modes.add(getString(R.string.search_bar_books_series_authors));
            modes.add(getString(R.string.search_bar_books_series));
            // With four strings, currentMode starts at 3, the last index, while the text shown
            // first is the entry at index 0.
            int currentMode = modes.size() - 1;
            searchView.setText(modes.get(0));
            // The cycler runs on every pre-draw pass of the search view and receives this
            // fragment, the view, the start index and the list.
            searchView.getViewTreeObserver().addOnPreDrawListener(new SearchHintCycler(this, searchView, currentMode, modes));
        } else {
            searchView.setHint(hintStringRes);
        }
    }

    /**
     * Tabs without a case here, such as drafts or podcasts, report an empty screen name.
     */
    @Override
    public String getScreenName() {
        switch (mSelectedTab) {
            case TAB_MAIN_STORE:
                return SCREEN_MAIN_TAB;
            case TAB_GENRE:
                return "GENRES";
            case TAB_POPULAR:
                return SCREEN_POPULAR;
            case TAB_EDITOR_CHOICE:
                return "INTERESTING";
            case TAB_NEWEST:
                return "NEWEST";
            case TAB_UNIVERSITY:
                return SCREEN_UNIVERSITY;
            default:
                return "";
        }
    }

    @Override
    public void libraryCheckOutStarted() {
    }

    /**
     * tabAdapter is created in onCreate only after this fragment is registered as a delegate, so
     * it can still be null when a callback arrives.
     */
    @Override
    public void libraryCheckOutFinished() {
        if (tabAdapter != null) {
            tabAdapter.removeTab(StoreTabsFragment.StoreTab.TAB_UNIVERSITY);
        }
    }

    /**
     * This delegate is registered in onStart only when the adult-content setting is still -1, so
     * the subscription check is deferred until the setting is known.
     */
    @Override
    public void onAdultContentSettingChanged(boolean showAdultContent) {
        scheduleSubscriptionCheck();
    }

    /**
     * Keys that identify pages. addTab and insertTab refuse a second entry with the same key, so
     * each constant maps to at most one page. The name's hash also serves as the pager item id.
     */
    public enum StoreTab {
        TAB_MAIN_STORE,
        TAB_GENRE,
        TAB_SOON_IN_MARKET,
        TAB_EDITOR_CHOICE,
        TAB_POPULAR,
        TAB_NEWEST,
        TAB_UNIVERSITY,
        TAB_AUDIO_BOOKS,
        TAB_SAMIZDAT,
        TAB_EBOOKS,
        TAB_DRAFTS,
        TAB_COLLECTIONS,
        TAB_PODCASTS
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Saved state takes priority over the arguments, and the genre tab is used when neither is
        // present.
        if (savedInstanceState != null && savedInstanceState.containsKey("ru.calvovel.android.ui.fragments.StoreTabsFragment.EXTRA_KEY_SELECTED_TAB"))
            mSelectedTab = (StoreTab) savedInstanceState.getSerializable("ru.calvovel.android.ui.fragments.StoreTabsFragment.EXTRA_KEY_SELECTED_TAB");
        else if (bundle == null) {
            mSelectedTab = StoreTab.TAB_GENRE;
        } else {
            mSelectedTab = (StoreTab) bundle.getSerializable("ru.calvovel.android.ui.fragments.StoreTabsFragment.EXTRA_KEY_SELECTED_TAB");
        }
        // Registered here and removed in onDestroy, so callbacks can arrive while no view exists;
        // that is why they check getView() or tabAdapter.
        AccountManager.getInstance().addDelegate(this);
        LTDomainHelper.getInstance().addDelegate(this);
        LibraryManager.getInstance().addDelegate(this);

        // Pages belong to the child fragment manager. The base order is genre, main store,
        // optional ebooks and audiobooks, popular, newest; the university page is then inserted
        // after genre, and podcasts and drafts are appended.
        tabAdapter = new TabAdapter(getChildFragmentManager());
        tabAdapter.addTab(new GenresListFragment(), StoreTab.TAB_GENRE,
                getString(R.string.nav_drawer_title_genre));
        tabAdapter.addTab(new MainStoreTabFragment(), StoreTab.TAB_MAIN_STORE, getString(R.string.nav_drawer_title_what_to_listen));
        // Separate ebook and audiobook pages exist only in the united app, on a domain that is not
        // a subscription domain and that contains audio.
        if (LitresApp.getInstance().isUnitedApp() && (!SubscriptionHelper.isSubscriptionDomain() && ContentLanguageHelper.domainContainsAudio())) {
            tabAdapter.addTab(new EbookStoreFragment(), StoreTab.TAB_EBOOKS,
                    getString(R.string.search_header_books));
            tabAdapter.addTab(new AudioBooksFragment(), StoreTab.TAB_AUDIO_BOOKS,
                    getString(R.string.search_header_audiobooks));
        }

        // addTab does not notify here, because the adapter is not attached to a pager until
        // onCreateView.
        tabAdapter.addTab(PopularBooksListFragment.newInstance(LitresApp.getATypeForApp()),
                StoreTab.TAB_POPULAR, getString(R.string.book_list_tab_popular));

        tabAdapter.addTab(NewBooksListFragment.newInstance(LitresApp.getATypeForApp()),
                StoreTab.TAB_NEWEST, getString(R.string.nav_drawer_title_newest));

        ContentLanguageUtilsKt.isContentLangRussian();

        setupLibraryPages();
        updatePodcastsTab();
        updateDraftsTab();

        // Registered in onCreate, so domain-change results are received for the whole fragment
        // lifetime, not just while a view exists.
        FragmentKt.setFragmentResultListener(this,
                "OnboardingLitresAppFragment.CHANGE_DOMAIN_REQUEST_KEY",
                new DomainChangeResultListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_store, container, false);
        rootView.findViewById(R.id.search).setOnClickListener(new SearchClickListener(this));
        // The next-screen onboarding listener is registered again on each view creation.
        FragmentKt.setFragmentResultListener(this,
                "OnboardingLitresAppFragment.REQUEST_NEXT_SCREEN_ONBOARDING",
                new OnboardingNextScreenListener(this));
        setupSearchView(rootView);
        mTabLayout = rootView.findViewById(R.id.tabs);
        if (OnboadringHelper.INSTANCE.needToShowLitresAppOnBoarding()) {
            // The listener instance is kept in globalLayoutListener, not only registered, so it
            // stays reachable through this fragment.
            globalLayoutListener = new OnboardingLayoutListener(this);
            mTabLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }

        if (OnboadringHelper.INSTANCE.canShowLitresSubscriptionOnBoarding()) {
            // Forces the main store tab as the page that onStart selects, then waits for the first
            // layout pass to measure the highlight areas.
            mSelectedTab = StoreTab.TAB_MAIN_STORE;
            mTabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Global layout fires on every layout pass, so the listener removes itself
                    // first to run only once.
                    mTabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The onboarding condition is checked again because it may have changed since
                    // registration, and the view may be gone by the time layout completes.
                    if (OnboadringHelper.INSTANCE.canShowLitresSubscriptionOnBoarding() && getView() != null) {
                        int[] location = new int[2];

                        Rect rectangle = new Rect();
                        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
                        // The top of the visible display frame is the status bar height. It is
                        // subtracted so that top is measured below the status bar; for a strip at
                        // window y 200 and 48 px tall with a 24 px bar, top = 48 + 200 - 24 = 224.
                        int statusBarHeight = rectangle.top;

                        mTabLayout.getLocationInWindow(location);

                        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();

                        // If the onboarding fragment is already in the activity, it gets the new
                        // coordinates; otherwise the onboarding is shown fresh with them.
                        Fragment fragment = UtilsKotlin.Companion.find(fragments, SubscriptionOnboardingFragmentMatcher.INSTANCE);


                        ((MainActivity) getActivity()).setFragmentContainerElevation();

                        // highlighted areas below the tabs: the whole row, its left part and its middle part
                        ArrayList<OnboardingHandler.OnboardingSelectionCoordinate> coordinates = new ArrayList<>();
                        int viewWidth = getView().getMeasuredWidth();
                        int top = mTabLayout.getMeasuredHeight() + location[1] - statusBarHeight;
                        int itemHeight = (int) getResources().getDimension(R.dimen.subscription_item_height);
                        coordinates.add(new OnboardingHandler.OnboardingSelectionCoordinate(UiUtils.dpToPx(6.0F), top,
                                viewWidth - UiUtils.dpToPx(6.0F) * 2, itemHeight));
                        // Example: with viewWidth 1080 and dpToPx giving 180 for 60 and 18 for 6,
                        // middleStart = (1080 - 180) / 2 = 450. The third arguments are then 1044,
                        // 630 and 612.
                        int middleStart = (viewWidth - UiUtils.dpToPx(60.0F)) / 2;
                        coordinates.add(new OnboardingHandler.OnboardingSelectionCoordinate(UiUtils.dpToPx(6.0F), top,
                                UiUtils.dpToPx(60.0F) + middleStart,
                                (int) getResources().getDimension(R.dimen.subscription_item_height)));
                        coordinates.add(new OnboardingHandler.OnboardingSelectionCoordinate(middleStart, top,
                                UiUtils.dpToPx(60.0F) + middleStart - UiUtils.dpToPx(6.0F),
                                (int) getResources().getDimension(R.dimen.subscription_item_height)));
                        if (fragment instanceof OnboardingHandler.OnChangeLayoutPropsListener) {
                            ((OnboardingHandler.OnChangeLayoutPropsListener) fragment).onChangeLayoutProps(coordinates);
                        } else {
                            OnboadringHelper.INSTANCE.showSubscriptionOnboarding(coordinates);
                        }
                    }
                }
            });
        }
        mTabLayout.setVisibility(View.VISIBLE);
        viewPager = rootView.findViewById(R.id.viewPager);
        // The adapter already holds the pages built in onCreate.
        viewPager.setAdapter(tabAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page events can arrive after the fragment is detached, when getString or child
                // fragments are no longer usable.
                if (!isAdded()) return;
                if (pageSelectionEnabled) {
                    // Pager positions equal indexes in the adapter's pages list, so the list entry
                    // gives the selected tab key.
                    mSelectedTab = ((TabAdapter) viewPager.getAdapter()).pages.get(position).tab;
                    notifyGenreFragmentSelected(position);
                    if (mSelectedTab == StoreTab.TAB_PODCASTS)
                        Analytics.INSTANCE.getAppAnalytics().trackEventAsync("On the screen", "Clicked\u00a0on\u00a0store tab", "Podcast tab store screen");
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });
        // Builds the tabs from the adapter's page titles, so it must follow setAdapter.
        mTabLayout.setupWithViewPager(viewPager);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Undoes the three registrations made in onCreate.
        AccountManager.getInstance().removeDelegate(this);
        LTDomainHelper.getInstance().removeDelegate(this);
        LibraryManager.getInstance().removeDelegate(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The root view is still available here, so its queued callback can be removed before the
        // view is destroyed.
        if (pendingRunnable != null && getView() != null) {
            getView().removeCallbacks(pendingRunnable);
        }
        super.onDestroyView();
    }

    @Override
    public void didFailToLogin(String login, String password, int code, final String message) {

    }

    @Override
    public void userDidLogin() {
        // Re-runs all three page checks. Each ignores pages that already exist, so a repeated
        // login does not duplicate tabs.
        setupLibraryPages();
        updatePodcastsTab();
        updateDraftsTab();
    }

    @Override
    public void userDidLogout() {
        // removeTab does nothing if the university page was never added.
        if (tabAdapter != null) {
            tabAdapter.removeTab(StoreTab.TAB_UNIVERSITY);
        }
    }

    @Override
    public void userSubscriptionUpdated() {
        // Only the search label and hint depend on the subscription here, and they need a view.
        if (getView() != null) {
            setupSearchView(getView());
        }
    }

    /**
     * Reconciles the page list with the new content language and domain preference, then refreshes
     * podcasts, drafts and the search view. Inserting newest after popular: with pages GENRE,
     * UNIVERSITY, MAIN, POPULAR, popular is at 3, so newest goes to 4; if popular is missing, -1 +
     * 1 puts it at 0.
     */
    @Override
    public void onDomainChanged() {
        if (tabAdapter == null) return;

        if ("rus".equals(ContentLanguageHelper.getISO639ContentLanguage())) {
            tabAdapter.insertTab(NewBooksListFragment
                            .newInstance(LitresApp.getATypeForApp()), StoreTab.TAB_NEWEST, getString(R.string.nav_drawer_title_newest),
                    tabAdapter.indexOfTab(StoreTab.TAB_POPULAR) + 1);
        } else {
            tabAdapter.removeTab(StoreTab.TAB_NEWEST);
            tabAdapter.removeTab(StoreTab.TAB_SOON_IN_MARKET);
        }

        // Preference value 1 strips the tabs below; any other value restores them where the
        // language and domain allow.
        if (LTPreferences.getInstance().getInt("ru.calvovel.android.domain.megafon", 0) == 1) {
            tabAdapter.removeTab(StoreTab.TAB_SOON_IN_MARKET);
            if (LitresApp.getInstance().isUnitedApp()) {
                tabAdapter.removeTab(StoreTab.TAB_AUDIO_BOOKS);
                tabAdapter.removeTab(StoreTab.TAB_EBOOKS);
                // Podcasts removed here may be added back by updatePodcastsTab below if its own
                // conditions hold.
                tabAdapter.removeTab(StoreTab.TAB_PODCASTS);
            }
        } else {
            if ("rus".equals(ContentLanguageHelper.getISO639ContentLanguage())) {
                // This repeats the insertion above for Russian content; the duplicate check in
                // insertTab makes the second call a no-op when the page exists.
                tabAdapter.insertTab(NewBooksListFragment.newInstance(LitresApp.getATypeForApp()),
                        StoreTab.TAB_NEWEST, getString(R.string.nav_drawer_title_newest),
                        tabAdapter.indexOfTab(StoreTab.TAB_POPULAR) + 1);
            }
            if (LitresApp.getInstance().isUnitedApp()) {
                if (ContentLanguageHelper.domainContainsAudio()) {
                    // Ebooks go right after the main store, and audiobooks right after ebooks,
                    // using indexes read after the earlier insertions.
                    tabAdapter.insertTab(new EbookStoreFragment(), StoreTab.TAB_EBOOKS,
                            getString(R.string.search_header_books),
                            tabAdapter.indexOfTab(StoreTab.TAB_MAIN_STORE) + 1);
                    tabAdapter.insertTab(new AudioBooksFragment(), StoreTab.TAB_AUDIO_BOOKS,
                            getString(R.string.search_header_audiobooks),
                            tabAdapter.indexOfTab(StoreTab.TAB_EBOOKS) + 1);
                } else {
                    tabAdapter.removeTab(StoreTab.TAB_AUDIO_BOOKS);
                    tabAdapter.removeTab(StoreTab.TAB_EBOOKS);
                }
            }
        }
        updatePodcastsTab();
        updateDraftsTab();
        if (getView() != null) {
            setupSearchView(getView());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads first.
        outState.putSerializable("ru.calvovel.android.ui.fragments.StoreTabsFragment.EXTRA_KEY_SELECTED_TAB", mSelectedTab);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A value of -1 means the adult-content setting is unknown, so the check waits for
        // onAdultContentSettingChanged.
        if (adultContentManagerLazy.getValue().getAdultContentSettingsValue() == -1) {
            adultContentManagerLazy.getValue().addDelegate(this);
        } else {
            scheduleSubscriptionCheck();
        }

        // The saved tab is selected before pageSelectionEnabled becomes true, so this programmatic
        // selection is not overwritten through the listener.
        setSelectedPage(mSelectedTab);
        pageSelectionEnabled = true;
        // The genre page is notified by hand because the restore above happened while the listener
        // ignored selections.
        notifyGenreFragmentSelected(viewPager.getCurrentItem());

        if (SubscriptionHelper.shouldShowRemindDialog()) {
            LTDialogManager.getInstance()
                    .showDialog(SubscriptionHasProblemsDialog
                            .newBuilder()
                            .build());
            // The time the dialog was shown is stored right after it is requested.
            SubscriptionHelper.saveShownSubscriptionProblemDialogLastTime();
        }
    }

    @Override
    public void onStop() {
        // Disabled first, so page events during teardown no longer change mSelectedTab.
        pageSelectionEnabled = false;
        adultContentManagerLazy.getValue().removeDelegate(this);
        if (getView() != null) {
            // Cancels a pending subscription check so it cannot run while the fragment is stopped.
            getView().removeCallbacks(subscriptionCheckRunnable);
        }
        super.onStop();
    }

    /**
     * Always stores the tab, but moves the pager only once a view exists and the fragment is
     * added; otherwise onStart applies it later.
     */
    public void setSelectedPage(StoreTab page) {
        mSelectedTab = page;
        if (viewPager != null && isAdded()) {
            final TabAdapter tabAdapter = (TabAdapter) viewPager.getAdapter();
            int position = tabAdapter.indexOfTab(mSelectedTab);
            // A missing tab is logged along with the current keys, for example "Fragments in
            // stack: TAB_GENRE; TAB_MAIN_STORE; ", recorded as a non-fatal exception, and then
            // replaced by position 1.
            if (position < 0) {//something unexpected
                Timber.e("Error while rotating screen. Fragment position -1");
                StringBuilder fragmentsBuilder = new StringBuilder();
                fragmentsBuilder.append("Fragments in stack: ");
                for (int i = 0; i < tabAdapter.getCount(); i++) {
                    fragmentsBuilder.append(tabAdapter.pages.get(i).tab).append("; ");
                }
                Timber.e(fragmentsBuilder.toString());
                FirebaseCrashlytics.getInstance().setCustomKey("info", fragmentsBuilder.toString());
                FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Error while rotating screen: position = -1"));
                position = 1;
            }

            setSelectedTab(position);
        }

    }

    /**
     * Selecting a TabLayout tab also moves the pager linked by setupWithViewPager. An out-of-range
     * position gives a null tab and changes nothing.
     */
    public void setSelectedTab(int position) {
        final TabLayout.Tab tab = mTabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }


    /**
     * A FragmentPagerAdapter backed by a mutable list whose order is the display order. Each
     * StoreTab appears at most once.
     */
    public static class TabAdapter extends FragmentPagerAdapter {

        @NonNull
        public final List<TabEntry> pages = new ArrayList<>();

        public FragmentManager fragmentManager;


        public TabAdapter(@NonNull FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        /**
         * Ignores a key that is already present. It does not notify, so callers adding after the
         * pager is attached must call notifyDataSetChanged.
         */
        public void addTab(Fragment fragment, StoreTab tab, String title) {
            for (TabEntry entry : pages) {
                if (entry.tab == tab) return;
            }
            pages.add(new TabEntry(fragment, tab, title));
        }

        /**
         * Position must lie between 0 and the list size, or ArrayList.add throws. Unlike addTab,
         * this method notifies the pager itself.
         */
        public void insertTab(Fragment fragment, StoreTab tab, String title, int position) {
            for (TabEntry entry : pages) {
                if (entry.tab == tab) return;
            }
            pages.add(position, new TabEntry(fragment, tab, title));
            notifyDataSetChanged();
        }

        /**
         * Removes the page's fragment from the manager if it is attached, then drops the entry and
         * notifies. commitAllowingStateLoss lets this run after state is saved without throwing. A
         * key that is absent changes nothing.
         */
        public void removeTab(StoreTab tabId) {
            int pos = -1;
            for (TabEntry entry : pages) {
                if (entry.tab == tabId) {
                    pos = pages.indexOf(entry);
                    if (fragmentManager.getFragments().contains(entry.fragment)) {
                        fragmentManager.beginTransaction().remove(entry.fragment).commitAllowingStateLoss();
                    }
                }
            }
            if (pos != -1) {
                pages.remove(pos);
                notifyDataSetChanged();
            }
        }

        public int indexOfTab(StoreTab tabId) {
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i).tab == tabId) return i;
            }
            return -1;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position).fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pages.get(position).title;
        }

        /**
         * FragmentPagerAdapter tags and reuses fragments by item id. Deriving the id from the tab
         * name keeps it tied to the tab rather than its position, so after an insertion a position
         * does not get another tab's fragment back.
         */
        @Override
        public long getItemId(int position) {
            return pages.get(position).tab.name().hashCode();
        }

        /**
         * Returns the fragment's current index, or POSITION_NONE once its entry is gone, so
         * notifyDataSetChanged moves or drops existing pages.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            for (TabEntry entry : pages) {
                if (entry.fragment == object) {
                    return pages.indexOf(entry);
                }
            }
            return POSITION_NONE;
        }

        /**
         * An immutable triple of page fragment, key and title.
         */
        public static class TabEntry {
            public final Fragment fragment;
            public final StoreTab tab;
            public final String title;

            public TabEntry(Fragment fragment, StoreTab tab, String title) {
                this.fragment = fragment;
                this.tab = tab;
                this.title = title;
            }
        }
    }

    public void setupLibraryPages() {
        // tabAdapter is null until onCreate runs, while login callbacks can arrive earlier.
        if (tabAdapter == null) return;
        User user = AccountManager.getInstance().getUser();
        if (user != null && tabAdapter != null) {
            // Biblio types 1 and 2 without a libhouse group get the university page right after
            // genre, at index 1 when genre is first. insertTab skips it if it already exists.
            if ((user.getBiblioType() == 2 || user.getBiblioType() == 1) && !user.hasLibhouseGroup()) {
                tabAdapter.insertTab(new LibraryListFragment(), StoreTab.TAB_UNIVERSITY,
                        getString(R.string.nav_drawer_title_university), tabAdapter.indexOfTab(StoreTab.TAB_GENRE) + 1);
            }
        }
    }

}
