/*
 * Hosts the checkout flow: it reads the start type from its arguments, passes it to the view
 * model, and turns the view model's batched UI actions into screen changes, snackbars, progress
 * and closing the purchase flow. System back presses and the fragment's own back button both reach
 * the view model as a cancelled payment. Child screens report user navigation through a fragment
 * result, which is parsed and forwarded to the view model. The checkout scope is initialised in
 * onAttach, before onCreate first touches the view model, and order checking follows resume and
 * pause.
 */
package ru.calvovel.android.checkout.presentation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.core.StartCheckoutType
import ru.calvovel.android.checkout.databinding.FragmentCheckoutBinding
import ru.calvovel.android.checkout.di.CheckoutScopeHolder
import ru.calvovel.android.checkout.presentation.navigation.CheckoutNavigation
import ru.calvovel.android.checkout.presentation.navigation.UserNavigateAction
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.ui.BackPressedCallbackController
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.performance.interaction.tracker.CheckoutPerformanceTracker
import ru.calvovel.android.purchasecommon.domain.model.StartCheckoutInfo

class CheckoutFragment : BaseFragment(R.layout.fragment_checkout),
    BackPressedCallbackController,
    BaseFragment.OnButtonBackClicked {

    /**
     * Non-null only between onViewCreated and onDestroyView; the OpenScreen branch uses
     * requireNotNull on it and throws if an action arrives outside that window.
     */
    private var binding: FragmentCheckoutBinding? = null
    /**
     * Created lazily on first access, with the start type passed as a Koin parameter, so the
     * arguments must already hold ARG_TYPE by then.
     */
    private val viewModel: CheckoutViewModel by viewModel { parametersOf(startType) }

    /**
     * Enabled from construction, so while registered it takes every system back press and reports
     * a cancelled payment instead of letting the default back handling run.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.paymentCancelled()
        }
    }

    private val scopeHolder: CheckoutScopeHolder by inject()
    private val navigation: CheckoutNavigation by inject()
    val performanceTracker: CheckoutPerformanceTracker by inject()

    /**
     * Read again from the arguments on each access and throws IllegalStateException when the entry
     * is missing; API 33 and above use the typed getParcelable overload, older versions the
     * deprecated untyped one.
     */
    private val startType: StartCheckoutType
        get() {
            val bundle = requireArguments()
            val type: StartCheckoutType? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(ARG_TYPE, StartCheckoutType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(ARG_TYPE)
            }
            return type ?: error("No arguments: $ARG_TYPE")
        }

    override fun isBackPressedEnabled(): Boolean = backPressedCallback.isEnabled

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as lifecycle owner ties the callback to the fragment's
        // lifecycle, so the dispatcher removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // The two tracker calls bracket only the scope initialisation, so the measured time covers
        // just that step.
        performanceTracker.startInitializeLoadTimeTrack()
        scopeHolder.initScope()
        performanceTracker.stopInitializeLoadTimeTrack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a new payment starts a load-time measurement, chosen by the product or top-up
        // subtype; a restored saved state starts none.
        when (val type = startType) {
            is StartCheckoutType.NewPayment -> {
                when (type.info) {
                    is StartCheckoutInfo.Product.Art -> performanceTracker.startArtLoadTimeTrack()
                    is StartCheckoutInfo.Product.Bulk.Podcast -> performanceTracker.startBulkPodcastsLoadTimeTrack()
                    is StartCheckoutInfo.Product.Bulk.Sequence -> performanceTracker.startBulkSeriesLoadTimeTrack()
                    is StartCheckoutInfo.Product.LitresBelverex -> performanceTracker.startBelverexLoadTimeTrack()
                    is StartCheckoutInfo.Product.LitresSubscription -> performanceTracker.startSubscriptionLoadTimeTrack()
                    is StartCheckoutInfo.Product.PaperBook -> performanceTracker.startPaperLoadTimeTrack()
                    is StartCheckoutInfo.TopUp -> performanceTracker.startTopUpLoadTimeTrack()
                    is StartCheckoutInfo.Product.BriviTo -> performanceTracker.startBriviToLoadTimeTrack()
                }
            }

            is StartCheckoutType.RestoreCheckoutSavedState -> Unit // do nothing
        }

        // Each result child screens post under this key is handed to handleNavigateResult.
        childFragmentManager.setFragmentResultListener(
            "CheckoutNavigation.REQUEST_KEY",
            this
        ) { requestKey, bundle -> handleNavigateResult(requestKey, bundle) }

        // Collected only while the fragment is at least STARTED; each emission is a list handled
        // in order, and the view model is told afterwards that the whole batch was consumed.
        observe(
            flow = viewModel.actionFlow,
            owner = this,
            minState = Lifecycle.State.STARTED
        ) { actions ->
            for (action in actions) {
                when (action) {
                    is CheckoutViewModel.UiAction.OpenScreen ->
                        navigation.openScreen(action.screen, requireNotNull(binding).fragmentCheckoutRoot)

                    is CheckoutViewModel.UiAction.ShowError -> navigation.showSnackbarMessage(
                        action.errorMessageRes
                    )

                    is CheckoutViewModel.UiAction.ShowTopUpSuccessMessage ->
                        navigation.showSnackbarMessage(R.string.top_up_balance_success)

                    CheckoutViewModel.UiAction.ShowProgress -> navigation.showProgress()
                    CheckoutViewModel.UiAction.HideProgress -> navigation.hideProgress()

                    // The view model decides whether bottom navigation shows again once the flow
                    // closes.
                    CheckoutViewModel.UiAction.ClosePayment ->
                        navigation.closePurchaseFlow(
                            viewModel.isBottomNavShouldBeVisible
                        )

                    is CheckoutViewModel.UiAction.ScrollToRetailOrderInfo -> {
                        // handle scroll
                        activity?.supportFragmentManager?.setFragmentResult(
                            "scroll_to_retail_order_fragment_result_key",
                            bundleOf()
                        )
                    }
                }
            }
            viewModel.actionsConsumed()
        }
    }

    /**
     * Passes a navigation action reported by a child screen to the view model.
     */
    private fun handleNavigateResult(requestKey: String, bundle: Bundle) {
        // A bundle without a parcelable action is ignored and nothing reaches the view model.
        val action: UserNavigateAction = (if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("UserNavigateAction.PARAM_KEY", UserNavigateAction::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("UserNavigateAction.PARAM_KEY")
        }) ?: return
        val parentLifecycle = this.lifecycle
        // The coroutine runs in the fragment lifecycle's scope and is cancelled when that
        // lifecycle is destroyed.
        parentLifecycle.coroutineScope.launch {
            viewModel.userNavigateAction(action)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy while
        // it stays alive, for example on the back stack.
        binding = null
    }

    override fun onFragmentBackButtonClicked() {
        // The fragment's own back button takes the same path as a system back press.
        backPressedCallback.handleOnBackPressed()
    }

    override fun applyInsets(view: View) {
        // Insets are not applied to this container.
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so order checking runs at most while the fragment is resumed; the
        // view model decides whether it is needed.
        viewModel.stopOrderCheckingIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startOrderCheckingIfNeeded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCheckoutBinding.bind(view)
    }

    companion object {
        /**
         * Key under which callers must put a parcelable StartCheckoutType in the fragment
         * arguments.
         */
        const val ARG_TYPE = "CheckoutFragment.ARG_TYPE"
    }
}
