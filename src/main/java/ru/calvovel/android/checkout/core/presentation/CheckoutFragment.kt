/*
 * Hosts the checkout flow. It reads CheckoutArgs from its arguments, builds CheckoutViewModel with
 * them, starts a load-time tracker chosen by purchase type, and forwards navigation results from
 * child screens to the view model. The view model sends batches of UiAction, which are handled
 * while the fragment is at least STARTED and passed to CheckoutNavigation, then acknowledged with
 * actionsConsumed. A system back press and the toolbar back button share one handler: it posts a
 * result to the activity and cancels the payment. The DI scope is set up in onAttach, before
 * onCreate first reaches the lazily created view model.
 */
package ru.calvovel.android.checkout.core.presentation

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
import ru.calvovel.android.checkout.core.presentation.CheckoutViewModel.UiAction
import ru.calvovel.android.checkout.core.presentation.navigation.CheckoutNavigation
import ru.calvovel.android.checkout.core.presentation.navigation.UserNavigateAction
import ru.calvovel.android.checkout.databinding.FragmentCheckoutBinding
import ru.calvovel.android.checkout.di.CheckoutScopeHolder
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.ui.BackPressedCallbackController
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.purchase.CheckoutArgs
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.performance.interaction.tracker.CheckoutPerformanceTracker

class CheckoutFragment : BaseFragment(R.layout.fragment_checkout),
    BackPressedCallbackController,
    BaseFragment.OnButtonBackClicked {

    companion object {
        const val ARG_TYPE = "CheckoutFragment.ARG_TYPE"
    }

    /**
     * Its initScope call in onAttach must run before the view model is first resolved in onCreate.
     */
    private val scopeHolder: CheckoutScopeHolder by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val navigation by inject<CheckoutNavigation>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val performanceTracker by inject<CheckoutPerformanceTracker>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Only non-null between onViewCreated and onDestroyView, so the fragment does not keep its
     * view after the view is destroyed.
     */
    private var binding: FragmentCheckoutBinding? = null
    /**
     * Parses the bundle again on every access and throws if the entry is missing. It uses the
     * typed getParcelable on API 33+ and the untyped call on older releases.
     */
    private val args: CheckoutArgs
        get() {
            val bundle = requireArguments()
            return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_TYPE, CheckoutArgs::class.java)
            } else {
                bundle.getParcelable<CheckoutArgs>(ARG_TYPE)
            }) ?: throw IllegalStateException("No arguments: $ARG_TYPE")
        }

    /**
     * Created on first access, which also parses args; that access happens in onCreate.
     */
    private val viewModel: CheckoutViewModel by viewModel { parametersOf(args) }

    override fun applyInsets(view: View) {
        // no action
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with the fragment as lifecycle owner, so the dispatcher removes it when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // Records how long the DI scope setup takes.
        performanceTracker.startInitializeLoadTimeTrack()
        scopeHolder.initScope()
        performanceTracker.stopInitializeLoadTimeTrack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a new payment starts a load-time tracker; restoring saved state starts none.
        when (val arg = args) {
            is CheckoutArgs.NewPayment -> {
                when (arg.purchaseItem) {
                    is PurchaseItemDomain.Product.OneTime.Art ->
                        performanceTracker.startArtLoadTimeTrack()

                    is PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection ->
                        performanceTracker.startBulkPodcastsLoadTimeTrack()

                    is PurchaseItemDomain.Product.OneTime.Bulk.Series ->
                        performanceTracker.startBulkSeriesLoadTimeTrack()

                    is PurchaseItemDomain.Product.Renewable.Belverex ->
                        performanceTracker.startBelverexLoadTimeTrack()

                    is PurchaseItemDomain.Product.Renewable.Subscription ->
                        performanceTracker.startSubscriptionLoadTimeTrack()

                    is PurchaseItemDomain.TopUp ->
                        performanceTracker.startTopUpLoadTimeTrack()
                    is PurchaseItemDomain.Product.OneTime.BriviTo ->
                        performanceTracker.startBriviToLoadTimeTrack()
                }
            }
            is CheckoutArgs.RestoreSavedState -> Unit
        }
        // If the bundle holds no UserNavigateAction, the result is ignored. The call runs in a
        // lifecycle coroutine, which is cancelled when the fragment is destroyed.
        childFragmentManager.setFragmentResultListener(
            "CheckoutNavigation.REQUEST_KEY", this
        ) { _, bundle ->
            val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("UserNavigateAction.PARAM_KEY", UserNavigateAction::class.java)
            } else {
                bundle.getParcelable<UserNavigateAction>("UserNavigateAction.PARAM_KEY")
            } ?: return@setFragmentResultListener
            lifecycle.coroutineScope.launch {
                viewModel.userNavigateAction(action)
            }
        }

        // Actions arrive as a list. actionsConsumed is called only after every action in the list
        // has been dispatched.
        viewModel.actionFlow.observe(
            lifecycle, Lifecycle.State.STARTED
        ) { actions ->
            actions.forEach { action ->
                when (action) {
                    is UiAction.OpenScreen ->
                        navigation.openScreen(action.screen, requireNotNull(binding).fragmentCheckoutRoot)
                    // The view model decides whether the bottom navigation is shown after the flow
                    // closes.
                    UiAction.ClosePayment -> navigation.closePurchaseFlow(viewModel.isBottomNavShouldBeVisible())
                    is UiAction.ShowError -> navigation.showSnackbarMessage(action.errorMessageRes)
                    UiAction.HideProgress -> navigation.hideProgress()
                    UiAction.ShowProgress -> navigation.showProgress()
                    is UiAction.ShowTopUpSuccessMessage ->
                        navigation.showSnackbarMessage(ru.calvovel.android.strings.R.string.top_up_balance_success)
                }
            }
            viewModel.actionsConsumed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is kept so OpenScreen can get the root container; requireNotNull above
        // throws if no view is bound.
        binding = FragmentCheckoutBinding.bind(view)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so order checking runs only while the fragment is resumed.
        viewModel.stopOrderCheckingIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startOrderCheckingIfNeeded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Enabled from construction; property initialisers run in the constructor, so it already
     * exists when onAttach registers it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Uses the activity's fragment manager so listeners outside this fragment get the
            // result; if the fragment is detached, only the cancellation runs.
            activity?.supportFragmentManager?.setFragmentResult(
                "BACK_PRESSED_IN_CHECKOUT_FRAGMENT_RESULT_KEY",
                bundleOf()
            )
            viewModel.paymentCancelled()
        }
    }

    override fun isBackPressedEnabled(): Boolean = backPressedCallback.isEnabled
    /**
     * Routes the toolbar back button through the same handler as a system back press.
     */
    override fun onFragmentBackButtonClicked() = backPressedCallback.handleOnBackPressed()
}
