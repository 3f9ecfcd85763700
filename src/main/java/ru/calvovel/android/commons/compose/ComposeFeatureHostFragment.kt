/*
 * Hosts a Compose navigation flow inside a Fragment. The screen from the arguments starts a single
 * back stack, feature graphs supply the entries, and NavDisplay renders them with an adaptive
 * dialog strategy. Once the content is composed, a Navigator built over NavigationState is stored
 * in the fragment. The back-press callback, show calls and snackbar checks act through it and do
 * nothing before then. Screen changes drive the activity's bottom navigation, mini player and
 * proxy check, and the view model keeps the command stream and screen results across configuration
 * changes.
 */
package ru.calvovel.android.commons.compose

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSerializable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.rememberDecoratedNavEntries
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.serialization.NavKeySerializer
import androidx.navigation3.ui.NavDisplay
import androidx.savedstate.compose.serialization.serializers.MutableStateSerializer
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import ru.calvovel.android.commons.compose.navigation.AdaptiveDialogSceneStrategy
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.ComposeScreenResultStore
import ru.calvovel.android.commons.compose.navigation.ComposeSnackbarController
import ru.calvovel.android.commons.compose.navigation.FeatureGraphsProvider
import ru.calvovel.android.commons.compose.navigation.Navigator
import ru.calvovel.android.commons.compose.navigation.ScreenNavigator
import ru.calvovel.android.commons.compose.navigation.snackbarControllerScreens
import ru.calvovel.android.commons.ui.BackPressedCallbackController
import ru.calvovel.android.commons.ui.BottomNavigationAndMiniPlayerVisibilityController
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.navigator.SingleTopType
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.logger.Logger

/**
 * Keeps the selected top-level route in saved state through a serializer, starting at startRoute,
 * and gives every route in topLevelRoutes its own saveable back stack. The NavigationState object
 * is rebuilt only when startRoute or topLevelRoutes change. The stacks are composed on every call
 * in the set's iteration order, so that order has to stay the same between compositions.
 */
@Composable
fun rememberNavigationState(
    startRoute: NavKey,
    topLevelRoutes: Set<NavKey>,
): NavigationState {
    val topLevelRoute: MutableState<NavKey> =
        rememberSerializable(startRoute, topLevelRoutes, serializer = MutableStateSerializer(NavKeySerializer())) { mutableStateOf(startRoute) }

    val backStacks = topLevelRoutes.associateWith { key -> rememberNavBackStack(key) }

    return remember(startRoute, topLevelRoutes) {
        NavigationState(
            startRoute = startRoute,
            topLevelRoute = topLevelRoute,
            backStacks = backStacks
        )
    }
}

/**
 * Wraps each back stack's entries with saveable state and a per-entry ViewModel store, then joins
 * the entries of the stacks named in stacksInUse, in that order. A key with no back stack adds
 * nothing. For example, stacksInUse [A, B] with stacks of 2 and 1 entries yields three entries,
 * A's first.
 */
@Composable
fun NavigationState.toEntries(
    entryProvider: (key: NavKey) -> NavEntry<NavKey>
): SnapshotStateList<NavEntry<NavKey>> {
    val decoratedEntries = backStacks.mapValues { (_, stack) ->
        val decorators = listOf(
            rememberSaveableStateHolderNavEntryDecorator<NavKey>(),
            rememberViewModelStoreNavEntryDecorator<NavKey>()
        )
        rememberDecoratedNavEntries(
            backStack = stack,
            entryDecorators = decorators,
            entryProvider = entryProvider
        )
    }

    return stacksInUse
        .flatMap { decoratedEntries[it] ?: emptyList() }
        .toMutableStateList()
}

/**
 * Implements the navigator, back-press and snackbar contracts for its Compose content, forwarding
 * most calls to the Navigator held in navigator.
 */
class ComposeFeatureHostFragment :
    Fragment(),
    ComposeFeatureNavigator,
    BackPressedCallbackController,
    ComposeSnackbarController {
    private val viewModel: ComposeFeatureHostViewModel by viewModels()
    /**
     * Resolved from the Koin scope when the fragment is constructed, unlike the lazily injected
     * fields below.
     */
    internal val appNavigator: AppNavigator = getKoinScope().get<AppNavigator>()
    private val featureGraphsProvider: FeatureGraphsProvider by inject()
    private val logger: Logger by inject()

    /**
     * Set from the composition once NavigationState exists; while it is null, back presses, show
     * and snackbar checks do nothing.
     */
    override var navigator: Navigator? = null

    /**
     * Snapshot-state copy of the callback being switched off, read during composition so the Box
     * recomposes; the callback's isEnabled flag alone would not cause that.
     */
    private val backCallbackDisabled = mutableStateOf(false)

    /**
     * Bottom navigation visibility captured at attach time, replaced by the saved value on restore
     * and written back in onSaveInstanceState.
     */
    internal var bottomNavWasShowed = true
    /**
     * Enabled from the start and registered in onAttach with the fragment as lifecycle owner, so
     * it receives back presses only while the fragment is at least started.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBackStackOrClose()
            }
        }
    /**
     * Each lazy casts the activity once, on first access from the main thread; if it is read
     * before attach, the null result stays cached.
     */
    internal val bottomNavController: Lazy<BottomNavigationAndMiniPlayerVisibilityController?> =
        lazy(LazyThreadSafetyMode.NONE) { activity as? BottomNavigationAndMiniPlayerVisibilityController }
    private val bottomNavVisibilityChecker: Lazy<BottomNavigationVisibilityChecker?> =
        lazy(LazyThreadSafetyMode.NONE) { activity as? BottomNavigationVisibilityChecker }

    override val screenNavigator: ScreenNavigator
        get() = viewModel.screenNavigator

    /**
     * Results live in the view model's SavedStateHandle.
     */
    override val screenResultStore: ComposeScreenResultStore
        get() = viewModel

    override fun isBackPressedEnabled(): Boolean = onBackPressedCallback.isEnabled

    override val hostFragment: Fragment
        get() = this@ComposeFeatureHostFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Falls back to false when the activity does not report bottom navigation visibility.
        bottomNavWasShowed = (activity as? BottomNavigationVisibilityChecker)?.isBottomNavShowed() ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs after onAttach, so a restored value overrides the one just read from the
        // activity.
        if (savedInstanceState != null) {
            bottomNavWasShowed = savedInstanceState.getBoolean(IS_BOTTOM_NAV_WAS_SHOWED_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition lives until the fragment's view lifecycle is destroyed, not merely
            // until the view leaves the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            // Requires arguments that carry a ComposeScreen under DESTINATION_KEY, as newInstance
            // sets them; the typed getParcelable overload exists only from API 33.
            val bundle = requireArguments()
            val parcelable: Parcelable? =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(DESTINATION_KEY, ComposeScreen::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(DESTINATION_KEY)
                }
            val screen = parcelable as ComposeScreen
            setContent {
                NavHostContent(screen)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_BOTTOM_NAV_WAS_SHOWED_KEY, bottomNavWasShowed)
    }

    /**
     * When goBack returns true, the callback is switched off and removed before the activity's
     * onBackPressed runs. This way the press goes to the next handler instead of coming back here.
     * backCallbackDisabled is set so the content recomposes with the pointer-input modifier.
     */
    override fun popBackStackOrClose() {
        val navigator = navigator ?: return
        logger.i(LOG_TAG, "navigator.goBack() = ${navigator.state.startRoute}")
        val popped = navigator.goBack()
        if (popped) {
            onBackPressedCallback.isEnabled = false
            backCallbackDisabled.value = true
            onBackPressedCallback.remove()
            activity?.onBackPressed()
        }
    }

    override fun show(
        screen: ComposeScreen,
        launchSingleTop: SingleTopType,
        popupTo: ComposeFeatureNavigator.PopupTo
    ) {
        // Dropped silently if called before the composition has set navigator.
        navigator?.navigate(screen, popupTo, launchSingleTop)
    }

    /**
     * Runs the block against the app-wide navigator, for navigation outside this host.
     */
    override fun showExternal(navigate: (AppNavigator) -> Unit) {
        navigate(appNavigator)
    }

    /**
     * True only when the current route is a ComposeScreen whose exact class is in
     * snackbarControllerScreens; no navigator or a route of another type gives false.
     */
    override fun tryResolveSnackbarScreen(): Boolean {
        val screen = navigator?.state?.currentRoute as? ComposeScreen ?: return false
        return screen::class in snackbarControllerScreens
    }

    /**
     * The Unit-keyed effects start and end with this composition, while the screen-keyed effect
     * restarts if a different screen is passed.
     */
    @Composable
    private fun NavHostContent(screen: ComposeScreen) {
        LaunchedEffect(Unit, block = ComposeFeatureHostFragmentOnCreateViewClosure1x1x3x1(this@ComposeFeatureHostFragment))

        DisposableEffect(Unit) {
            ComposeFeatureHostFragmentOnCreateViewLambdaInlinedOnDisposeClosure0x0x7x0x1(this@ComposeFeatureHostFragment)
        }

        DisposableEffect(screen) {
            ComposeFeatureHostFragmentOnCreateViewLambdaInlinedOnDisposeClosure0x0x8x0x1(screen, this@ComposeFeatureHostFragment)
        }

        // One back stack, started at the screen from the arguments; the feature graphs give the
        // entries and the dialog strategy shows dialog-marked entries over the previous ones.
        val activity = requireActivity()
        // Saved state is keyed to the start screen, so a different screen builds fresh state.
        val navigationState = rememberNavigationState(screen, setOf(screen))
        val entries = entryProvider<NavKey> {
            // Every graph from featureGraphsProvider registers its entries into this builder.
            featureGraphsProvider.getAll(this@ComposeFeatureHostFragment, activity).forEach { it(this) }
        }
        val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
        // Rebuilt only when the window size class changes, so dialog presentation follows the
        // current size class.
        val sceneStrategy = remember(windowSizeClass) { AdaptiveDialogSceneStrategy<NavKey>(windowSizeClass) }
        // Keyed on navigationState: a new state object creates a new Navigator and replaces the
        // fragment's reference, and the child coroutine launched here is cancelled along with the
        // effect.
        LaunchedEffect(navigationState) {
            Navigator(navigationState).let {
                navigator = it

                launch(
                    block = ComposeFeatureHostFragmentOnCreateViewClosure1x1x2x1(
                        it.state,
                        this@ComposeFeatureHostFragment
                    )
                )
            }
        }

        LitresTheme {
            Box(
                modifier =
                    Modifier.then(
                        if (!onBackPressedCallback.isEnabled || backCallbackDisabled.value) {
                            Modifier.pointerInput(
                                Unit,
                                NoOpPointerInputHandler
                            )
                        } else {
                            Modifier
                        }
                    )
            ) {
                // Back events inside NavDisplay also go through the navigator, but here its result
                // is ignored, unlike in popBackStackOrClose.
                NavDisplay(
                    entries = navigationState.toEntries(entries),
                    sceneStrategies = listOf(sceneStrategy),
                    onBack = { navigator?.goBack() }
                )
            }
        }
    }

    /**
     * Logs every change, then, for a non-null screen, runs the proxy check unless the screen is
     * usable under proxy. It changes bottom navigation only when the current visibility differs
     * from showBottomNavBar. An activity without a visibility checker counts as hidden, so a
     * screen with showBottomNavBar true calls show and one with false does nothing.
     */
    internal fun onCurrentScreenChanged(screen: ComposeScreen?) {
        logger.i(LOG_TAG, "navDestination=$screen")
        if (screen == null) return
        val showBottomNav = screen.showBottomNavBar
        if (!screen.usableUnderProxy) {
            appNavigator.showProxyIfNecessary()
        }
        if ((bottomNavVisibilityChecker.value?.isBottomNavShowed() ?: false) != showBottomNav) {
            if (!showBottomNav) {
                bottomNavController.value?.hideBottomNavAndMiniPlayer()
            } else {
                bottomNavController.value?.showBottomNavAndMiniPlayer()
            }
        }
    }

    /**
     * Suspends for as long as the caller's coroutine lives, handing each command to
     * NavCommandCollector; the stream outlives configuration changes because the view model owns
     * it.
     */
    internal suspend fun subscribeOnNavigationCommands() {
        viewModel.screenNavigator.commands.collect(NavCommandCollector(this))
    }

    companion object {
        const val IS_BOTTOM_NAV_WAS_SHOWED_KEY = "is_bottom_nav_was_showed_bundle_key"
        private const val DESTINATION_KEY = "DESTINATION_KEY"
        private const val LOG_TAG = "compose"

        /**
         * Stores the start screen in the arguments, which onCreateView requires.
         */
        fun newInstance(screen: ComposeScreen): ComposeFeatureHostFragment {
            return ComposeFeatureHostFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(DESTINATION_KEY, screen)
                }
            }
        }
    }
}
