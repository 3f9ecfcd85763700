/*
 * Hosts a Compose subscription landing screen whose view model comes from a Koin module that is
 * loaded in onCreate and unloaded in onDestroy. The view model must therefore be resolved only
 * between those two calls. The companion factories put the analytics source and the trial flag
 * into the arguments bundle. The fragment reads them lazily and hands them to the view model as
 * Params. While started, it switches the status bar icon style on day-mode phones, and it reports
 * to the view model when a data or error state has drawn.
 */
package ru.calvovel.android.subscription.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.commons.di.CommonDependencyProvider
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.OneShotDrawListener
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.di.litresSubscriptionViewModelModule
import ru.calvovel.android.subscription.presentation.LitresSubscriptionScreenState
import ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel
import ru.calvovel.android.subscription.ui.compose.LitresSubscriptionLandingScreen

class LitresSubscriptionLandingFragment : Fragment() {
    /**
     * A getter, so each read builds a fresh Params. The view model factory reads it once, on first
     * resolution, which also triggers the lazy reads of the arguments.
     */
    internal val viewModelParams: LitresSubscriptionViewModel.Params
        get() = LitresSubscriptionViewModel.Params(
            analyticsSourceInternal = analyticsSource,
            checkTrial = checkTrial)

    /**
     * Resolved lazily on first access, which comes in onCreateView's composition or onViewCreated.
     * Both run after onCreate has loaded the module that can create it.
     */
    internal val litresSubscriptionViewModel by viewModel<LitresSubscriptionViewModel>(
        parameters = { parametersOf(viewModelParams) }
    )
    /**
     * Computed once and cached. It falls back to SourceInternal.Unknown when there are no
     * arguments or nothing is stored under "source_internal".
     */
    private val analyticsSource: SourceInternal by lazy(LazyThreadSafetyMode.NONE) {
        getSourceInternal(this)
    }
    private val checkTrial: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        // Yields false when arguments are null or the key is absent.
        arguments?.getBoolean(CHECK_TRIAL_KEY) ?: false
    }
    private val commonDependencyProvider: CommonDependencyProvider by inject()
    private val useStatusBarAppearance: Boolean = true

    private val koinModules: List<Module> = listOf(
        litresSubscriptionViewModelModule
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before litresSubscriptionViewModel is first read. It is paired with
        // unloadModules in onDestroy.
        getKoin().loadModules(koinModules)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle owner instead of to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LitresTheme {
                    LitresSubscriptionLandingScreen(
                        viewModel = litresSubscriptionViewModel,
                        onSetFragmentResultOpenLitresSubscription = LitresSubscriptionLandingFragmentOnCreateViewClosure1x1x1x1x1(
                            0,
                            this@LitresSubscriptionLandingFragment,
                            LitresSubscriptionLandingFragment::class.java,
                            "setFragmentResultOpenLitresSubscription",
                            "setFragmentResultOpenLitresSubscription()V",
                            0
                        ),
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        getKoin().unloadModules(koinModules)
    }

    override fun onStart() {
        super.onStart()
        // onStart and onStop bracket the change, so the icon style is switched only while the
        // fragment is started.
        drawState(applyAppearance = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the listener is removed when this fragment's view is
        // destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "PURCHASE_SUBSCRIPTION_FRAGMENT_RESULT_KEY",
            viewLifecycleOwner
        ) { _, _ ->
        }

        subscribeOnDrawPerformance(view)
    }

    override fun onStop() {
        // Passing false restores dark status bar icons before the fragment stops. A progress
        // dialog and the performance trackers are also cleared, so neither carries into the next
        // start.
        drawState(applyAppearance = false)
        commonDependencyProvider.provideExtendedUi().closeProgressDialog()
        litresSubscriptionViewModel.clearPerformanceTrackers()
        super.onStop()
    }

    internal fun setFragmentResultOpenLitresSubscription() {
        // Posts an empty bundle under the class-prefixed key to the activity's fragment manager.
        // If the fragment is detached, activity is null and nothing is posted.
        activity?.supportFragmentManager?.setFragmentResult(FRAGMENT_RESULT_OPEN_LITRES_SUBSCRIPTION, bundleOf())
    }

    // Status bar icons turn light while the landing is shown on a phone in day mode
    private fun drawState(applyAppearance: Boolean) {
        val activity = requireActivity()

        // Example: a phone whose uiMode night bits equal UI_MODE_NIGHT_NO gets the change. A
        // larger breakpoint or night mode leaves the status bar untouched.
        if (useStatusBarAppearance) {
            if (activity.getDisplayBreakpoint() == DisplayBreakpoint.PHONE
                && (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
            ) {
                val window = activity.window
                WindowCompat.getInsetsController(window, window.decorView)
                    .isAppearanceLightStatusBars = !applyAppearance
            }
        }
    }

    private fun subscribeOnDrawPerformance(view: View) {
        // Runs in the view lifecycle's scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the block for a previous state when a new one arrives. Each
            // Data or Error emission registers its own OneShotDrawListener, while Loading
            // registers nothing.
            litresSubscriptionViewModel.subscriptionItems.collectLatest { state ->
                when (state) {
                    is LitresSubscriptionScreenState.Data -> {
                        OneShotDrawListener.add(view) {
                            litresSubscriptionViewModel.onDrawingSuccessState()
                        }
                    }
                    LitresSubscriptionScreenState.Error -> {
                        OneShotDrawListener.add(view) {
                            litresSubscriptionViewModel.onDrawingErrorState()
                        }
                    }
                    LitresSubscriptionScreenState.Loading -> Unit
                }
            }
        }
    }

    companion object {
        const val CHECK_TRIAL_KEY = "check_trial_key"
        // Optional keys of the open-subscription result: the analytics source and the pending flag.
        const val SOURCE = "source"
        const val PENDING = "pending"

        fun newInstance(analyticsSourceInternal: SourceInternal,
                        subscribeFromBannerFlow: Boolean)
        : LitresSubscriptionLandingFragment {
            // The banner-flow flag is stored as the checkTrial argument.
            return LitresSubscriptionLandingFragment().apply {
                arguments = newArgumentsBundle(
                    analyticsSourceInternal = analyticsSourceInternal,
                    checkTrial = subscribeFromBannerFlow
                )
            }
        }

        /**
         * Prefixed with the class's toString (for example "class
         * ru.calvovel...LitresSubscriptionLandingFragment"), so the key is unique to this screen.
         */
        val FRAGMENT_RESULT_OPEN_LITRES_SUBSCRIPTION
            = "${LitresSubscriptionLandingFragment::class.java}_fragment_result_open_litres_subscription"

        fun newInstanceFullscreen(analyticsSourceInternal: SourceInternal,
                                  context: Context,
                                  arguments: Bundle? = null,) : Fragment {
            // checkTrial starts as false, and the caller's bundle is merged afterwards, so its
            // keys win. For example, passing CHECK_TRIAL_KEY=true yields true.
            return FullScreenPlaceholderFragment.newInstance(
                LitresSubscriptionLandingFragment::class.java,
                newArgumentsBundle(
                    analyticsSourceInternal = analyticsSourceInternal,
                    checkTrial = false,
                ).also {
                    if (arguments != null) {
                        it.putAll(arguments)
                    }
                },
                ru.calvovel.android.commons.R.drawable.ic_ab_back_onblack,
                context.getString(ru.calvovel.android.strings.R.string.subscription_litres_landing_title),
                null,
                getFullscreenFragmentBackground()
            )
        }

        @JvmStatic
        fun newArgumentsBundle(analyticsSourceInternal: SourceInternal, checkTrial: Boolean) : Bundle {
            return Bundle().apply {
                // The key must match the one getSourceInternal reads, or the source silently falls
                // back to Unknown.
                putParcelable("source_internal", analyticsSourceInternal)
                putBoolean(CHECK_TRIAL_KEY, checkTrial)
                // Stores the toolbar delimiter drawable under a FullScreenPlaceholder extras key,
                // so both factories carry it.
                putInt(
                    "FullScreenPlaceholder.extras.extra_key_app_bar_bottom_line_drawable",
                    R.drawable.subscription_landing_toolbar_delimiter)
            }
        }

        @DrawableRes
        @JvmStatic
        fun getFullscreenFragmentBackground(): Int = R.drawable.subscription_landing_background

        private fun getSourceInternal(fragment: LitresSubscriptionLandingFragment): SourceInternal {
            val arguments = fragment.arguments
            val sourceInternal = if (arguments != null) {
                // API 33 and later use the typed getParcelable overload. Older versions use the
                // deprecated untyped one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelable("source_internal", SourceInternal::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getParcelable<SourceInternal>("source_internal")
                }
            } else {
                null
            }
            // A missing or null parcelable becomes SourceInternal.Unknown, so callers never
            // receive null.
            return sourceInternal ?: SourceInternal.Unknown
        }
    }
}
