/*
 * Hosts a subscription landing screen whose list adapter and view-model parameters come from
 * subclasses, and turns the view model's screen states and one-off UI actions into view changes.
 * The Koin modules are loaded in onCreate, before the lazily resolved view model is first used,
 * and unloaded in onDestroy. The view binding lives only between onViewCreated and onDestroyView.
 * State handlers show a progress dialog after a 150 ms delay and hide it after another, so they
 * share the pending runnable that onStop cancels. A purchase result from the activity's fragment
 * manager feeds payment details back into the view model.
 */
package ru.calvovel.android.subscription.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.di.CommonDependencyStorage
import ru.calvovel.android.commons.extensions.displayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.utils.OneShotDrawListener
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.congratulation.LitresSubscriptionCongratulationDialog
import ru.calvovel.android.subscription.databinding.FragmentSubcriptionLandingBinding
import ru.calvovel.android.subscription.di.litresSubscriptionViewModelModule
import ru.calvovel.android.subscription.presentation.LitresSubscriptionScreenState
import ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel

@Suppress("InlinedApi")
abstract class BaseLitresSubscriptionFragment : BaseFragment(R.layout.fragment_subcription_landing) {
    /**
     * Non-null only from onViewCreated until onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: FragmentSubcriptionLandingBinding? = null
    internal val binding: FragmentSubcriptionLandingBinding
        get() = _binding!!

    /**
     * Holds the delayed show-progress callback so onStop can cancel it before it fires on a
     * stopped screen.
     */
    private var loadingRunnable: Runnable? = null

    /**
     * Resolved by Koin on first access with the subclass's params, which requires the modules
     * loaded in onCreate.
     */
    internal val litresSubscriptionViewModel: LitresSubscriptionViewModel by viewModel {
        parametersOf(viewModelParams)
    }

    internal abstract val viewModelParams: LitresSubscriptionViewModel.Params

    abstract val subscriptionAdapter: CompositeAdapter

    /**
     * When false, applyStatusBarAppearance leaves the status bar unchanged.
     */
    open val setDarkStatusBarColor: Boolean
        get() = false

    private val koinModules: List<Module> = listOf(
        litresSubscriptionViewModelModule
    )

    /**
     * Reads subscriptionAdapter once, so the same adapter instance is reattached each time the
     * view is recreated.
     */
    private val adapter by lazy {
        subscriptionAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getKoin().loadModules(koinModules)
    }

    override fun onDestroy() {
        super.onDestroy()
        getKoin().unloadModules(koinModules)
    }

    override fun onDestroyView() {
        // Detaches the adapter while binding is still set, because binding throws once _binding is
        // null.
        binding.rvSubscription.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Passing true sets isAppearanceLightStatusBars to false while the screen is visible, and
        // onStop passes false to set it back to true.
        applyStatusBarAppearance(true)
    }

    override fun onStop() {
        applyStatusBarAppearance(false)
        // If the view is already gone, nothing is removed.
        loadingRunnable?.let {
            view?.removeCallbacks(it)
        }
        litresSubscriptionViewModel.clearPerformanceTrackers()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSubcriptionLandingBinding.bind(view)
        binding.rvSubscription.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch(
            block = BaseLitresSubscriptionFragmentSubscribeOnListItemsChangedClosure(this)
        )

        observe(
            litresSubscriptionViewModel.uiActionFlow,
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            FlowCollector { action -> handleUiAction(action) }
        )

        // Registered on the activity's fragment manager for the view's lifetime. Only a true
        // success flag reaches the view model, and an absent date or price arrives as null or 0.0.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "PURCHASE_SUBSCRIPTION_FRAGMENT_RESULT_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            val paymentSuccessKey = BillingLitresSubscriptionFragment.FRAGMENT_RESULT_KEY_PAYMENT_SUCCESS
            val paymentDate = BillingLitresSubscriptionFragment.FRAGMENT_RESULT_VALUE_NEXT_PAYMENT_DATE
            val paymentPrice = BillingLitresSubscriptionFragment.FRAGMENT_RESULT_VALUE_NEXT_PAYMENT_PRICE
            val success = bundle.getBoolean(paymentSuccessKey)
            if (success) {
                litresSubscriptionViewModel.handlePurchaseSubscriptionSuccess(
                    bundle.getString(paymentDate),
                    bundle.getDouble(paymentPrice)
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(
            block = BaseLitresSubscriptionFragmentSubscribeOnMessageEventClosure(this)
        )
    }

    private fun applyStatusBarAppearance(lightStatusBars: Boolean) {
        val activity = requireActivity()
        if (!setDarkStatusBarColor) return

        if (activity.displayBreakpoint == DisplayBreakpoint.PHONE) {
            // Masking uiMode leaves only the night bits, so this is true only for an explicit day
            // mode and false for night or undefined.
            val isSystemDayTheme = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_NO
            if (isSystemDayTheme) {
                with(activity.window) {
                    WindowCompat.getInsetsController(this, this.decorView).isAppearanceLightStatusBars = !lightStatusBars
                }
            }
        }
    }

    /**
     * Posts the close after 150 ms, and posts nothing when the view is null.
     */
    internal fun hideLoading() {
        view?.postDelayed(150L) {
            CommonDependencyStorage.commonDependencyProvider.provideExtendedUi().closeProgressDialog()
        }
    }

    internal fun handleFailState() {
        hideLoading()
        binding.layoutCommonError.errorLayout.isVisible = true
        // Tells the view model when the container is drawn with the error layout shown.
        OneShotDrawListener.add(binding.container) {
            litresSubscriptionViewModel.onDrawingErrorState()
        }
    }

    internal fun handleLoadingState() {
        binding.layoutCommonError.errorLayout.isVisible = false
        // The core-ktx postDelayed returns the posted Runnable, which is kept for cancellation in
        // onStop.
        loadingRunnable = view?.postDelayed(150L) {
            CommonDependencyStorage.commonDependencyProvider.provideExtendedUi().showProgressDialog()
        }
    }

    internal fun handleSuccessState(state: LitresSubscriptionScreenState.Success) {
        hideLoading()
        with(binding) {
            // Clears any padding on the list before showing the loaded items.
            rvSubscription.setPadding(0, 0, 0, 0)
            adapter.submitList(state.items)
            OneShotDrawListener.add(container) {
                litresSubscriptionViewModel.onDrawingSuccessState()
            }
        }
    }

    @Suppress("MaxLineLength", "CyclomaticComplexMethod")
    internal fun handleUiAction(action: LitresSubscriptionViewModel.UiAction) {
        when (action) {
            is LitresSubscriptionViewModel.UiAction.ScrollToPositionUiAction -> {
                // toTop jumps straight to the item and aligns it with the top edge (offset 0), and
                // does nothing unless the layout manager is a LinearLayoutManager. Otherwise the
                // list animates to the item.
                if (action.toTop) {
                    (binding.rvSubscription.layoutManager as? LinearLayoutManager)
                        ?.scrollToPositionWithOffset(
                            action.adapterPosition,
                            0
                        )
                } else {
                    binding.rvSubscription.smoothScrollToPosition(
                        action.adapterPosition
                    )
                }
            }

            is LitresSubscriptionViewModel.UiAction.LitresSubscriptionPurchaseCongratulationUiAction -> {
                action.litresSubscriptionsDialogManager.subscriptionsShowDialog(
                    LitresSubscriptionCongratulationDialog.newInstance(
                        action.nextPaymentDate,
                        action.nextPaymentPrice
                    )
                )
            }

            is LitresSubscriptionViewModel.UiAction.LitresSubscriptionClearShowingPaymentUiAction -> {
                // Drops the grace-prolong flag, so later reads of the arguments no longer see it.
                arguments?.remove(ARGUMENT_OPEN_GRACE_PROLONG_PAYMENT)
            }

            is LitresSubscriptionViewModel.UiAction.SetFragmentResultOpenLitresSubscription -> {
                // Sends an empty bundle, because the result key alone carries the signal.
                activity?.supportFragmentManager?.setFragmentResult(
                    FRAGMENT_RESULT_OPEN_LITRES_SUBSCRIPTION,
                    bundleOf()
                )
            }
        }
    }

    companion object {

        /**
         * Class.toString adds a "class " prefix, so the key becomes "class
         * ru.calvovel.android.subscription.ui.BaseLitresSubscriptionFragment_fragment_result_open_litres_subscription".
         */
        val FRAGMENT_RESULT_OPEN_LITRES_SUBSCRIPTION =
            BaseLitresSubscriptionFragment::class.java.toString() + "_fragment_result_open_litres_subscription"

        const val ARGUMENT_OPEN_GRACE_PROLONG_PAYMENT = "argument_open_grace_prolong_payment"
    }
}
