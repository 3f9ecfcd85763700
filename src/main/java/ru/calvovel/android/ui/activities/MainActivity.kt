package ru.calvovel.android.ui.activities

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.ncapdevi.fragnav.FragNavController
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.account.di.AccountDependencyStorage
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.account.socnet.SocNetSberbankId
import ru.calvovel.android.analytics.di.SearchAnalytics
import ru.calvovel.android.bookcompletestatus.domain.BookCompleteStatusSyncHelper
import ru.calvovel.android.commons.baseui.activity.BaseActivity
import ru.calvovel.android.commons.baseui.extended.LitresSnackbar
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.commons.ui.BottomNavigationAndMiniPlayerVisibilityController
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.activity.result.ActivityResultLaunchersProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.navigator.NavigationTransactionListener
import ru.calvovel.android.databinding.ActivityMainBinding
import ru.calvovel.android.dialogmanager.di.DialogManagerActivity
import ru.calvovel.android.dialogmanager.di.DialogManagerActivityHelper
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.ui.DialogManagerViewModel
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.shared.inappupdate.domain.InAppUpdateManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.navbar.NavBarViewModel
import ru.calvovel.android.onboarding.OnboadringHelper
import ru.calvovel.android.onboarding.OnboardingHandler
import ru.calvovel.android.onboarding.OnboardingLitresAppFragment
import ru.calvovel.android.profile.presentation.profile.ProfileFragment
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlayingStateChangeUseCase
import ru.calvovel.android.playerx.domain.usecase.SubscribeToBookIdPlayingLastChapterInPlayerChangedScenario
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel
import ru.calvovel.android.playerx.ui.player.miniplayer.MiniPlayerHelper
import ru.calvovel.android.playerx.ui.player.miniplayer.MiniPlayerViewModel
import ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase
import ru.calvovel.android.redirect.presentation.RedirectFragment
import ru.calvovel.android.shared.adsfree.domain.usecase.GetAdsFreeStatusFlowUseCase
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferFlowUseCase
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.shared.upsell.data.DynamicUpsellDataManager
import ru.calvovel.android.strings.R as StringsR
import ru.calvovel.android.userlocalbook.domain.GetResultWorkUploadBookFileUseCase
import ru.calvovel.android.utils.BottomNavigationViewHelper
import ru.calvovel.android.utils.FragNavHelper
import ru.calvovel.android.utils.Utils
import ru.calvovel.android.utils.redirect.RedirectHelper
import ru.calvovel.android.firstsessiononboarding.END_FIRST_SESSION_ONBOARDING_RESULT
import ru.calvovel.android.firstsessiononboarding.IS_NEED_CLEAR_AUTH_DATA_FROM_DEEPLINK
import ru.calvovel.android.firstsessiononboarding.IS_NEED_REQUEST_PERMISSION_AFTER_CLOSE_ONBOARDING_KEY
import ru.calvovel.android.firstsessiononboarding.SHOW_FIRST_SESSION_ONBOARDING_KEY
import ru.calvovel.android.firstsessiononboarding.SUBSCRIPTION_FIRST_SESSION_ONBOARDING_RESULT
import ru.calvovel.android.homepage.HomepageSelectPageListener
import ru.calvovel.android.news.presentation.NewNewsFragment
import ru.calvovel.android.profile.R as ProfileR
import ru.calvovel.android.shared.homepage.domain.models.StoreTab
import ru.calvovel.android.ui.fragments.SubscriptionListFragment
import ru.calvovel.android.user.mybooks.router.DeepLinkRouter
import ru.calvovel.android.user.mybooks.router.DeepLinkRouterTabs
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

/**
 * The main screen: a bottom navigation over four tab stacks (store, search, my books, profile)
 * held by a FragNav controller, and a player item that reopens the last book. Fragments pushed by
 * the app's navigators land on the stack of the current tab.
 */
class MainActivity : BaseActivity(), DialogManagerActivity, BottomBarNotificationUpdateBadgeListener,
    BottomNavigationVisibilityChecker, BottomNavigationAndMiniPlayerVisibilityController, ProfileFragment.RegisterStartDelegate, BaseFragment.OnButtonBackClicked,
    ru.calvovel.android.ui.fragments.BaseFragment.OnButtonBackClicked {

    /** The places the app can ask the main screen to show, each on the tab that holds it. */
    enum class Screen(val tab: Int) {
        STORE_MENU(FragNavController.TAB1),
        POPULAR(FragNavController.TAB1),
        NEWEST(FragNavController.TAB1),
        AUDIOBOOKS(FragNavController.TAB1),
        PODCASTS(FragNavController.TAB1),
        EDITOR_CHOICE(FragNavController.TAB1),
        EDITORIAL_LIST(FragNavController.TAB1),
        GENRES(FragNavController.TAB1),
        RECOMMENDATIONS(FragNavController.TAB1),
        SOON_IN_MARKET(FragNavController.TAB1),
        UNIVERSITY(FragNavController.TAB1),
        THEMATIC_SELECTIONS(FragNavController.TAB1),
        REGULAR_SELECTIONS(FragNavController.TAB1),
        NEWS(FragNavController.TAB1),
        DRAFT(FragNavController.TAB1),
        SUBSCRIPTION_NEWEST(FragNavController.TAB1),
        SEARCH(FragNavController.TAB2),
        MY_BOOKS_MENU(FragNavController.TAB3),
        MY_BOOKS_READ_NOW(FragNavController.TAB3),
        MY_BOOKS_READ_AND_LISTEN(FragNavController.TAB3),
        MY_BOOKS_MINE(FragNavController.TAB3),
        MY_BOOKS_LIBRARY(FragNavController.TAB3),
        POSTPONED(FragNavController.TAB3),
        ALL_SHELVES(FragNavController.TAB3),
        SUBSCRS(FragNavController.TAB3),
        AUTHORS_SUBSCR(FragNavController.TAB3),
        READ_GOAL(FragNavController.TAB3),
        PROFILE(FragNavController.TAB4),
        BONUS(FragNavController.TAB4),
        BONUS_SCORE_FROM_BONUS_ANNOUNCE(FragNavController.TAB4),
        LOYALTY_BONUS(FragNavController.TAB4),
        HELP(FragNavController.TAB4),
        BELVEREX(FragNavController.TAB4),
        LITRES_SUBSCRIPTION(FragNavController.TAB4),
        LITRES_SUBSCRIPTION_FROM_GRACE_BANNER(FragNavController.TAB4),
        LITRES_SUBSCRIPTION_FROM_PROMO_SLIDE_BANNER(FragNavController.TAB4),
        RELOGIN_AUTHORIZATION(FragNavController.TAB4),
        PLAYER(FragNavController.TAB5),
    }

    override val activityEnum = ActivityEnum.MAIN
    override val dialogManagerViewModel: DialogManagerViewModel by viewModel()
    val viewModel: NavBarViewModel by viewModel()
    val playerViewModel: PlayerViewModel by viewModel()
    val playerXControlsViewModel: PlayerXControlsViewModel by viewModel()
    val miniPlayerViewModel: MiniPlayerViewModel by viewModel()

    val logger: Logger by inject()
    val accountManager: AccountManager by inject()
    val accountProviderLazy: Lazy<AccountProvider> = inject()
    val searchAnalytics: SearchAnalytics by inject()
    val searchAnalyticsLazy: Lazy<SearchAnalytics> = inject()
    val eBookLauncherLazy: EBookLauncher by inject()
    val dynamicUpsellDataManager: DynamicUpsellDataManager by inject()
    val subscribeOnPlayingStateChangeUseCase: SubscribeOnPlayingStateChangeUseCase by inject()
    val subscribeToBookIdPlayingLastChapterInPlayerChangedScenario:
        SubscribeToBookIdPlayingLastChapterInPlayerChangedScenario by inject()
    val getAdsFreeStatusFlowUseCase: GetAdsFreeStatusFlowUseCase by inject()
    val getFourthBookOfferFlowUseCase: GetFourthBookOfferFlowUseCase by inject()
    val networkStateReceiver: NetworkAvailabilityReceiver by inject()
    val bookCompleteStatusSyncHelper: BookCompleteStatusSyncHelper by inject()
    private val getProxyStateFlowUseCase: GetProxyStateFlowUseCase by inject()
    private val appNavigator: AppNavigator by inject()
    private val fragNavHelper: FragNavHelper by inject()
    private val myBooksScreenRouter: MyBooksScreenRouter by inject()
    private val inAppUpdateManager: InAppUpdateManager by inject()
    private val dialogManagerActivityHelper: DialogManagerActivityHelper by inject()
    private val getResultWorkUploadBookFileUseCase: GetResultWorkUploadBookFileUseCase by inject()
    private val activityResultLaunchersProvider: ActivityResultLaunchersProvider by scope.inject()

    lateinit var binding: ActivityMainBinding
        private set

    /** The profile item of the bottom navigation, which shows the user's avatar. */
    lateinit var bottomNavigationView: BottomNavigationItemView
        private set
    val bottomNavView: BottomNavigationItemView
        get() = bottomNavigationView

    private lateinit var navController: FragNavController

    var currentScreen: Screen = Screen.STORE_MENU
        private set

    /** Whether the player is playing or buffering: the player item then shows the playing state. */
    var playing = false

    /** The delegate that waits for the download of a book asked to open. */
    var mDownloadDelegate: LTBookDownloadManager.Delegate? = null

    @Suppress("UNCHECKED_CAST")
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        NotificationPermissionCallback(this) as ActivityResultCallback<Boolean>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activityResultLaunchersProvider.submitLaunchersForRegistration(this)

        navController = fragNavHelper.createNavController(
            supportFragmentManager,
            R.ViewIds.fragment_container,
            savedInstanceState
        )
        setUpBottomNavigation()
        // The mini player over the bottom navigation: what plays, its pause, "15" back, a tap to the player, its close.
        MiniPlayerHelper(
            this, appNavigator, binding.miniPlayer, playerViewModel, playerXControlsViewModel, miniPlayerViewModel,
            viewModel.navBarVisible, getProxyStateFlowUseCase
        ).init()
        // A finished mark that failed to sync is sent again once the network is back.
        bookCompleteStatusSyncHelper.init()

        viewModel.onCreate()
        dialogManagerActivityHelper.onCreateActivity(this)
        subscribeToFlows()
        LitresApp.getInstance().setMainActivityStarted()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !intent.getBooleanExtra(SHOW_FIRST_SESSION_ONBOARDING_KEY, false)
        ) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        // Android Auto plays downloaded books, which it reads from the storage.
        if (Utils.isCarUiMode(this)) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, MainActivityAskStoragePermissionForAutoClosure(this))
        }
        // The redirect's screen links (RedirectHelper.navigateToDeeplink, dismissRedirectFragment) open on this activity.
        RedirectHelper.getInstance().setContextActivity(this)
        supportFragmentManager.setFragmentResultListener(END_FIRST_SESSION_ONBOARDING_RESULT, this) { _, result ->
            onFirstSessionOnboardingEnd(result)
        }
        supportFragmentManager.setFragmentResultListener(SUBSCRIPTION_FIRST_SESSION_ONBOARDING_RESULT, this) { _, _ ->
            navigateToScreen(Screen.LITRES_SUBSCRIPTION, SourceInternal.AppOnboarding)
            processRedirect()
        }
        if (savedInstanceState == null) handleIntent(intent)
        // The splash asks for the first-session onboarding on a first start; a redirect that the splash stored waits
        // until the onboarding ends (SplashRedirectAction stores links while it shows), else it is handed on now.
        if (savedInstanceState == null && intent.getBooleanExtra(SHOW_FIRST_SESSION_ONBOARDING_KEY, false)) {
            appNavigator.openComposeScreen(ComposeScreen.FirstSessionOnboarding())
        } else {
            processRedirect()
        }
    }

    /** The onboarding closed: the permission it leaves to ask for, the sign-in data a link held, then the stored redirect. */
    private fun onFirstSessionOnboardingEnd(result: Bundle) {
        if (result.getBoolean(IS_NEED_REQUEST_PERMISSION_AFTER_CLOSE_ONBOARDING_KEY) &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        if (result.getBoolean(IS_NEED_CLEAR_AUTH_DATA_FROM_DEEPLINK)) {
            RedirectHelper.getInstance().removeAuthData()
        }
        processRedirect()
    }

    /** Hands on the redirect that the splash or a push stored (a link's book card, screen, author ...). */
    private fun processRedirect() {
        if (RedirectHelper.getInstance().hasRedirect()) {
            RedirectHelper.getInstance().processRedirectObject()
        }
    }

    private fun setUpBottomNavigation() {
        val bottomNavigation = binding.bottomNavigation
        BottomNavigationViewHelper.tuneBottomNavigation(bottomNavigation)
        bottomNavigationView = ViewCompat.requireViewById(bottomNavigation, R.ViewIds.nav_profile)
        LayoutInflater.from(this).inflate(R.layout.menu_item_profile, bottomNavigationView, true)
        updateProfileMenuItem(null, false)
        bottomNavigation.setOnItemSelectedListener(BottomNavItemSelectedListener(this))
    }

    private fun subscribeToFlows() {
        lifecycleScope.launch(block = MainActivitySubscribeOnPlayerEventClosure(this))
        lifecycleScope.launch(block = MainActivitySubScribeToNewBookIdInPlayerClosure(this))
        lifecycleScope.launch(block = MainActivitySubscribeToAdsFreeStatusChangesClosure(this))
        lifecycleScope.launch(block = MainActivitySubscribeToFourthBookOfferFlowClosure(this))
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getResultWorkUploadBookFileUseCase().collect(UploadFailureCollector(this@MainActivity))
            }
        }
        lifecycleScope.launch {
            viewModel.navBarVisible.collect { visible ->
                binding.bottomNavigation.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
        lifecycleScope.launch {
            viewModel.hasUnreadNotification.collect { updateBottomBadgeVisibility(Screen.PROFILE, it) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
        processRedirect()
    }

    /** The player notification asks to show the player; other activities may name a screen to show. */
    private fun handleIntent(intent: Intent?) {
        if (intent?.action == ACTION_OPEN_PLAYER) {
            navigateToScreen(Screen.PLAYER)
            return
        }
        if (intent?.action == SocNetSberbankId.ACTION_SBER_ID_LOGIN) {
            AccountDependencyStorage.accountDependency.socNetHelper.handleSberAuthorizationCode(intent)
            return
        }
        val screen = intent?.getStringExtra(EXTRA_SCREEN)?.let { name -> Screen.entries.firstOrNull { it.name == name } }
        if (screen != null) navigateToScreen(screen)
    }

    override fun onStart() {
        super.onStart()
        dialogManagerActivityHelper.onStartActivity(this)
        inAppUpdateManager.checkForUpdate()
    }

    override fun onStop() {
        dialogManagerActivityHelper.onStopActivity(this)
        super.onStop()
    }

    override fun onDestroy() {
        dialogManagerActivityHelper.onDestroyActivity(this)
        if (RedirectHelper.getInstance().contextActivity === this) RedirectHelper.getInstance().setContextActivity(null)
        activityResultLaunchersProvider.unregisterLaunchersForRegistration(this)
        LTBookDownloadManager.removeDelegate(mDownloadDelegate)
        LitresApp.getInstance().setMainActivityDestroyed()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::navController.isInitialized) navController.onSaveInstanceState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleBack()
    }

    /** A fragment's own back arrow (BaseFragment.navigationBack) goes back as the system's back does. */
    override fun onFragmentBackButtonClicked() = handleBack()

    /** Pops the current tab's stack; on a tab root it goes back to the store, and from there leaves. */
    fun handleBack() {
        when {
            !navController.isRootFragment -> navController.popFragment()
            currentScreen.tab != FragNavController.TAB1 -> navigateToScreen(Screen.STORE_MENU)
            else -> finish()
        }
    }

    fun getNavigator(): AppNavigator = appNavigator

    /** Shows [screen], selecting its bottom navigation item. */
    @JvmOverloads
    fun navigateToScreen(screen: Screen, source: SourceInternal? = null) {
        val itemId = when (screen.tab) {
            FragNavController.TAB1 -> R.ViewIds.nav_store
            FragNavController.TAB2 -> R.ViewIds.nav_search
            FragNavController.TAB3 -> R.ViewIds.nav_my_audiobooks
            FragNavController.TAB4 -> R.ViewIds.nav_profile
            else -> {
                openScreen(screen, source)
                return
            }
        }
        // The listener of the item opens the screen of the tab; a sub-screen is opened after it.
        if (binding.bottomNavigation.selectedItemId != itemId) {
            binding.bottomNavigation.selectedItemId = itemId
        }
        openScreen(screen, source)
    }

    /**
     * Opens the tab that holds [screen], and on it the screen: a store list is the homepage's page of that list, a
     * my-books section the section that my books' deep-link router opens, a profile page the page the profile opens
     * for it. The player is the player screen (the bottom bar's item reopens the last book).
     */
    fun openScreen(screen: Screen, source: SourceInternal?) {
        if (screen == Screen.PLAYER) {
            appNavigator.openComposeScreen(ComposeScreen.Player())
            return
        }
        currentScreen = screen
        if (navController.currentStackIndex != screen.tab) {
            navController.switchTab(screen.tab)
        } else if (screen.tab == FragNavController.TAB1 && screen == Screen.STORE_MENU) {
            navController.clearStack()
        }
        val root by lazy { tabRoot() }
        when (screen) {
            Screen.POPULAR -> (root as? HomepageSelectPageListener)?.setSelectedPage(StoreTab.TAB_POPULAR)
            Screen.NEWEST -> (root as? HomepageSelectPageListener)?.setSelectedPage(StoreTab.TAB_NEWEST)
            Screen.AUDIOBOOKS -> (root as? HomepageSelectPageListener)?.setSelectedPage(StoreTab.TAB_AUDIO_BOOKS)
            Screen.PODCASTS -> (root as? HomepageSelectPageListener)?.setSelectedPage(StoreTab.TAB_PODCASTS)
            Screen.EDITOR_CHOICE -> (root as? HomepageSelectPageListener)?.setSelectedPage(StoreTab.TAB_EDITOR_CHOICE)
            Screen.EDITORIAL_LIST -> (root as? HomepageSelectPageListener)?.setSelectedPage(StoreTab.TAB_EDITORIAL)
            Screen.GENRES -> (root as? HomepageSelectPageListener)?.setSelectedPage(StoreTab.TAB_GENRE)
            Screen.SOON_IN_MARKET -> (root as? HomepageSelectPageListener)?.setSelectedPage(StoreTab.TAB_SOON_IN_MARKET)
            Screen.UNIVERSITY -> (root as? HomepageSelectPageListener)?.setSelectedPage(StoreTab.TAB_UNIVERSITY)
            Screen.DRAFT -> (root as? HomepageSelectPageListener)?.setSelectedPage(StoreTab.TAB_DRAFTS)
            Screen.SUBSCRIPTION_NEWEST -> (root as? HomepageSelectPageListener)?.setSelectedPage(StoreTab.TAB_SUBSCRIPTION_NEWEST)
            Screen.RECOMMENDATIONS -> appNavigator.openRecommendationsBookList()
            Screen.NEWS -> pushFragment(NewNewsFragment())
            Screen.MY_BOOKS_MINE -> (root as? DeepLinkRouter)?.processDeepLink(DeepLinkRouterTabs.PURCHASED_BOOKS)
            Screen.MY_BOOKS_READ_AND_LISTEN -> (root as? DeepLinkRouter)?.processDeepLink(DeepLinkRouterTabs.READ_AND_LISTENED_BOOKS)
            Screen.MY_BOOKS_LIBRARY -> (root as? DeepLinkRouter)?.processDeepLink(DeepLinkRouterTabs.INLIBRARY_BOOKS)
            Screen.POSTPONED -> (root as? DeepLinkRouter)?.processDeepLink(DeepLinkRouterTabs.POSTPONED_BOOKS)
            Screen.READ_GOAL -> (root as? DeepLinkRouter)?.processDeepLink(DeepLinkRouterTabs.READ_GOALS)
            Screen.ALL_SHELVES -> myBooksScreenRouter.openAllBookLists()
            Screen.SUBSCRS -> pushFragment(SubscriptionListFragment.newInstance())
            Screen.AUTHORS_SUBSCR -> appNavigator.openFollowsScreen()
            Screen.BONUS -> (root as? ProfileFragment)?.openProfilePage(ProfileR.id.new_profile_bonuses)
            Screen.HELP -> (root as? ProfileFragment)?.openProfilePage(ProfileR.id.ll_faq)
            Screen.BONUS_SCORE_FROM_BONUS_ANNOUNCE, Screen.LOYALTY_BONUS -> (root as? ProfileFragment)?.navigateToBonusScore()
            Screen.BELVEREX -> (root as? ProfileFragment)?.navigateToBelverex(source)
            Screen.LITRES_SUBSCRIPTION,
            Screen.LITRES_SUBSCRIPTION_FROM_GRACE_BANNER,
            Screen.LITRES_SUBSCRIPTION_FROM_PROMO_SLIDE_BANNER ->
                (root as? ProfileFragment)?.navigateToLitresSubscription(source, null)
            Screen.RELOGIN_AUTHORIZATION -> startRegisterFlow(source ?: SourceInternal.Deeplink)
            else -> Unit
        }
    }

    /** The profile's page bound to [viewId], once the profile shows (a page the profile hides is not opened). */
    private fun ProfileFragment.openProfilePage(viewId: Int) =
        fragmentHelper.executeOnVisible(Runnable { openSavedPage(pagerAdapter.indexOfViewId(viewId)) })

    /** The root fragment of the current tab, with the fragments pushed over it popped. */
    private fun tabRoot(): Fragment? {
        if (!navController.isRootFragment) navController.clearStack()
        return navController.currentFrag
    }

    fun handleBottomNavigationClick(screen: Screen, source: SourceInternal?) = openScreen(screen, source)

    override fun openTab(tabIndex: Int) {
        navigateToScreen(Screen.entries.first { it.tab == tabIndex })
    }

    fun openHomepageTab(tabId: String?) = navigateToScreen(Screen.STORE_MENU)

    fun openBooksCatalog() = navigateToScreen(Screen.STORE_MENU)

    fun navigateToAuthorsSubscription() = navigateToScreen(Screen.AUTHORS_SUBSCR)

    override fun pushFragment(fragment: Fragment, needHide: Boolean, putToBackstack: Boolean, isNeedAnimationLoad: Boolean) {
        navController.pushFragment(fragment)
    }

    override fun replaceFragment(fragment: Fragment) {
        navController.replaceFragment(fragment)
    }

    override fun openFullScreen(fragment: Fragment) {
        navController.pushFragment(fragment)
    }

    override fun pushDialogFragment(dialogFragment: DialogFragment) {
        navController.showDialogFragment(dialogFragment)
    }

    fun pushDialogFragmentWithBaseNavigation(dialogFragment: DialogFragment) = pushDialogFragment(dialogFragment)

    override fun getCurrentFragment(): Fragment? = navController.currentFrag

    override fun setTransactionListener(listener: NavigationTransactionListener) {
        navController.transactionListener = MainActivitySetTransactionListenerClosure(listener)
    }

    /** Opens book [bookId]: at once when its file is here, else once its download has completed. */
    fun openBook(bookId: Long, source: String) {
        if (bookId <= 0L) return
        if (LTBookDownloadManager.isBookDownloaded(bookId)) {
            eBookLauncherLazy.openBookAsync(bookId, source)
            return
        }
        LTBookDownloadManager.removeDelegate(mDownloadDelegate)
        val delegate = MainActivityOpenBookDownloadDelegateClosure(bookId, this, source)
        mDownloadDelegate = delegate
        LTBookDownloadManager.addDelegate(delegate)
        LTBookDownloadManager.downloadBook(bookId, SourceInternal.Reader)
    }

    fun onDownloadFailed(bookId: Long, errorCode: Int) {
        logger.w("Download of book $bookId failed: $errorCode")
        showSnackbarMessage(StringsR.string.book_download_error)
    }

    fun showSnackbarMessage(messageRes: Int) {
        LitresSnackbar.makeDefault(binding.fragmentContainer, messageRes).show()
    }

    fun showSnackbarMessage(message: String) {
        LitresSnackbar.make(binding.fragmentContainer, message, false, null, null, null).show()
    }

    fun showSnackbarMessage(messageRes: Int, actionRes: Int, listener: View.OnClickListener) {
        LitresSnackbar.makeDefaultWithAction(
            binding.fragmentContainer, messageRes, actionRes, SnackbarActionClickListener(listener)
        ).show()
    }

    /** Tells that the reader could not open book [bookId] and offers to download it again. */
    fun showReaderParseErrorSnackbar(message: String, bookId: Long) {
        LitresSnackbar.make(
            binding.fragmentContainer, message, true, null,
            getString(StringsR.string.action_download), BookDownloadActionListener(this, bookId)
        ).show()
    }

    /** Shows the user's avatar on the profile item, or the default image when there is none. */
    fun updateProfileMenuItem(avatar: android.graphics.Bitmap?, isDeleted: Boolean) {
        val avatarView = ViewCompat.requireViewById<ImageView>(bottomNavigationView, R.ViewIds.iv_profile_menu_item)
        val frame = ViewCompat.requireViewById<FrameLayout>(bottomNavigationView, R.ViewIds.ll_profile_menu_item)
        val user = if (isDeleted) null else accountManager.user
        ProfileAvatarLoader(user, avatarView, this, bottomNavigationView, frame).call(avatar)
    }

    override fun updateBottomBadgeVisibility(screen: Screen, visible: Boolean) {
        val itemId = when (screen.tab) {
            FragNavController.TAB1 -> R.ViewIds.nav_store
            FragNavController.TAB2 -> R.ViewIds.nav_search
            FragNavController.TAB3 -> R.ViewIds.nav_my_audiobooks
            else -> R.ViewIds.nav_profile
        }
        val item = binding.bottomNavigation.findViewById<BottomNavigationItemView>(itemId) ?: return
        var badge = item.findViewById<View>(R.ViewIds.iv_bottom_bar_badge_notification)
        if (badge == null && visible) {
            LayoutInflater.from(this).inflate(R.layout.view_tab_bar_notification, item, true)
            badge = item.findViewById(R.ViewIds.iv_bottom_bar_badge_notification)
        }
        badge?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The ads-free status changed: the bottom banner container shows only while ads are shown. */
    fun updateBottomBannerForReadFree() {
        binding.rlHideAdsContainerMainActivity.visibility = View.GONE
    }

    fun hideBottomBanner() {
        binding.rlHideAdsContainerMainActivity.visibility = View.GONE
    }

    /** Shows the app's onboarding over the main screen; the onboarding itself asks to hide it. */
    fun showLitresAppOnBoarding() = showOnboarding(OnboadringHelper.OnboardingType.LITRES_APP, arrayListOf())

    fun showSubscriptionOnBoarding(list: List<OnboardingHandler.OnboardingSelectionCoordinate>) =
        showOnboarding(OnboadringHelper.OnboardingType.SUBSCRIPTION, ArrayList(list))

    private fun showOnboarding(
        type: OnboadringHelper.OnboardingType,
        coordinates: ArrayList<OnboardingHandler.OnboardingSelectionCoordinate>,
    ) {
        supportFragmentManager.beginTransaction()
            .add(R.ViewIds.animation_container, OnboardingLitresAppFragment.newInstance(type, coordinates), ONBOARDING_TAG)
            .commitAllowingStateLoss()
    }

    fun hideLitresAppOnBoarding() {
        val onboarding = supportFragmentManager.findFragmentByTag(ONBOARDING_TAG) ?: return
        supportFragmentManager.beginTransaction().remove(onboarding).commitAllowingStateLoss()
    }

    /** Removes the progress screen that a redirect shows while it resolves its target. */
    fun removeRedirectFragment() {
        val redirects = supportFragmentManager.fragments.filterIsInstance<RedirectFragment>()
        if (redirects.isEmpty()) return
        supportFragmentManager.beginTransaction().apply { redirects.forEach { remove(it) } }.commitAllowingStateLoss()
    }

    /** The network goes through a proxy: the full-screen proxy notice is shown. */
    fun handleShowingProxyScreen() = appNavigator.openFullScreenProxyDialog()

    override fun isBottomNavShowed(): Boolean = binding.bottomNavigation.visibility == View.VISIBLE

    override fun showBottomNavAndMiniPlayer() = viewModel.updateNavBarVisibility(true)

    override fun hideBottomNavAndMiniPlayer() = viewModel.updateNavBarVisibility(false)

    /** The keyboard of a search field has closed: the bottom navigation shows again if it should. */
    fun updateFooterView() {
        binding.bottomNavigation.visibility = if (viewModel.navBarVisible.value) View.VISIBLE else View.GONE
    }

    fun openHelp() = navigateToScreen(Screen.HELP)

    fun showAuthorizationDialog() {
        appNavigator.startAuth(
            StartAuthArgs(
                sourceInternal = SourceInternal.MyBooks,
                login = null,
                additionalInfo = null,
                defaultState = AuthDefaultState.Login,
                needRequestCredential = true,
            )
        )
    }

    /** The profile's sign-in asks for the authorization screen, opened from [source]. */
    override fun startRegisterFlow(source: SourceInternal) {
        appNavigator.startAuth(StartAuthArgs(source, null, null, AuthDefaultState.Login, true))
    }

    fun makeAppForeground() {
        startActivity(
            Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )
    }

    companion object {
        private const val ONBOARDING_TAG = "main_onboarding"
        private const val ACTION_OPEN_PLAYER = "ru.calvovel.android.ui.activities.MainActivity.ACTION_OPEN_PLAYER"
        const val EXTRA_SCREEN = "ru.calvovel.android.ui.activities.MainActivity.EXTRA_SCREEN"
    }
}

/** Reopens the book last opened, from the player item of the bottom navigation. */
internal suspend fun navigateActionOpenBook(activity: MainActivity) {
    MainActivityNavigateActionOpenBookClosure2(activity).invoke(activity.lifecycleScope)
}
