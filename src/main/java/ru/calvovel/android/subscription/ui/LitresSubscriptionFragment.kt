/*
 * Shows the subscription screen outside the profile tab and asks the user to confirm a
 * prolongation cancellation through a dialog. The base class gets its list adapter and view-model
 * parameters from this fragment. onViewCreated collects prolongationState and builds one dialog
 * for each non-null value. All four exits from that dialog share one flag, so the view model hears
 * about only one outcome. It then calls consumeProlongationView. The companion object holds the
 * argument key and bundle that ask for the grace prolong payment to open on start.
 */
package ru.calvovel.android.subscription.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.DialogSubscriptionCancelProlongationBinding
import ru.calvovel.android.subscription.presentation.LitresSubscriptionScreen
import ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel
import ru.calvovel.android.subscription.ui.adapters.LitresSubscriptionAdvantagesAdapter
import ru.calvovel.android.subscription.ui.adapters.LitresSubscriptionFAQAdapter
import ru.calvovel.android.subscription.ui.adapters.LitresSubscriptionHeaderAdapter
import ru.calvovel.android.subscription.ui.adapters.LitresSubscriptionManageAdapter
import ru.calvovel.android.subscription.ui.adapters.LitresSubscriptionPurchaseAdapter
import ru.calvovel.android.subscription.ui.adapters.LitresSubscriptionPurchaseDetailsAdapter
import ru.calvovel.android.subscription.ui.adapters.LitresSubscriptionSaleAdapter
import ru.calvovel.android.subscription.ui.adapters.LitresSubscriptionSlidesAdapter
import ru.calvovel.android.subscription.ui.adapters.LitresSubscriptionStateAdapter
import ru.calvovel.android.subscription.ui.adapters.LitresSubscriptionWhatContainsAdapter

class LitresSubscriptionFragment : BaseLitresSubscriptionFragment() {
    /**
     * Reads resources, so first access must happen while the fragment is attached. It is used only
     * from main-thread callbacks, which is why the lazy lock is skipped.
     */
    private val dialogWidth: Number by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(R.dimen.alert_dialog_width)
    }

    /**
     * Falls back to TOP_MENU_PROFILE_SOURCE when there is no activity or its source is null.
     */
    private val source: SourceInternal by lazy(LazyThreadSafetyMode.NONE) {
        (activity as ActivityEventTracer?)?.source ?: SourceInternal(EventSource.TOP_MENU_PROFILE_SOURCE)
    }
    private val paymentsUtils: PaymentsUtilsKt by inject()

    /**
     * Every adapter that needs callbacks gets the same view model, so list interactions and the
     * dialog below report to one place.
     */
    override fun getSubscriptionAdapter(): CompositeAdapter =
        CompositeAdapter.Builder()
            .add(LitresSubscriptionHeaderAdapter())
            .add(LitresSubscriptionStateAdapter(paymentsUtils))
            .add(LitresSubscriptionPurchaseAdapter(litresSubscriptionViewModel))
            .add(LitresSubscriptionPurchaseDetailsAdapter(litresSubscriptionViewModel, false))
            .add(LitresSubscriptionWhatContainsAdapter(litresSubscriptionViewModel))
            .add(LitresSubscriptionSaleAdapter())
            .add(LitresSubscriptionSlidesAdapter(litresSubscriptionViewModel, false))
            .add(LitresSubscriptionAdvantagesAdapter())
            .add(LitresSubscriptionManageAdapter(litresSubscriptionViewModel))
            .add(LitresSubscriptionFAQAdapter(litresSubscriptionViewModel, false))
            .build()

    /**
     * With no arguments, or no key in them, openGraceProlongPaymentsOnStart is false. For example,
     * newInstance() gives false, while arguments set to openGraceProlongPaymentBundle give true.
     */
    override fun getViewModelParams(): LitresSubscriptionViewModel.Params {
        return LitresSubscriptionViewModel.Params(
            isFromProfileTab = false,
            screen = LitresSubscriptionScreen.SUBSCRIPTION,
            analyticsSourceInternal = source,
            openGraceProlongPaymentsOnStart = arguments?.getBoolean(ARGUMENT_OPEN_GRACE_PROLONG_PAYMENT, false)
                ?: false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine is scoped to the view lifecycle, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Null values are skipped. Collection stops below STARTED and starts again on return,
            // so the flow is collected afresh after every stop and start.
            litresSubscriptionViewModel.prolongationState
                .filterNotNull()
                .flowWithLifecycle(
                    lifecycle = viewLifecycleOwner.lifecycle,
                    minActiveState = Lifecycle.State.STARTED
                )
                .collectLatest { date ->
                    val context = view.context
                    // The root is passed only for layout params and is not attached. The cast
                    // requires the fragment's root view to be a ViewGroup.
                    val dialogView: View = LayoutInflater.from(context).inflate(
                        R.layout.dialog_subscription_cancel_prolongation,
                        view as ViewGroup,
                        false
                    )
                    val dialog = AlertDialog.Builder(context).setView(dialogView).create()
                    val dialogBinding = DialogSubscriptionCancelProlongationBinding.bind(dialogView)
                    // Ensures only the first user action on the dialog is handled
                    var isClicked = false

                    // The emitted date is formatted into the description string.
                    dialogBinding.unsubscribeText.text = context.getString(
                        R.string.dialog_cancel_prolongation_description,
                        date
                    )

                    // Setting the flag before dismiss() matters because dismiss() fires the
                    // dismiss listener below. With the flag already set, that listener does not
                    // also report onProlongationDismissed.
                    dialogBinding.closeUnsubscribeDialog.setOnClickListener {
                        if (!isClicked) {
                            isClicked = true

                            dialog.dismiss()

                            litresSubscriptionViewModel.onProlongationClose()
                            litresSubscriptionViewModel.onCancelDismissed()
                        }
                    }

                    // Closes the prolongation, then asks the view model to disable the
                    // subscription.
                    dialogBinding.btnDisableSubscription.setOnClickListener {
                        if (!isClicked) {
                            isClicked = true

                            dialog.dismiss()

                            litresSubscriptionViewModel.onProlongationClose()
                            litresSubscriptionViewModel.disableSubscription()
                        }
                    }

                    // Closes the prolongation, then reports that the user kept the subscription.
                    dialogBinding.btnSaveSubscription.setOnClickListener {
                        if (!isClicked) {
                            isClicked = true

                            dialog.dismiss()

                            litresSubscriptionViewModel.onProlongationClose()
                            litresSubscriptionViewModel.onProlongationSave()
                        }
                    }

                    // The width comes from dialogWidth and the height wraps the content. setLayout
                    // is applied to the window before show().
                    dialog.window?.setLayout(dialogWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

                    // Covers exits that bypass the buttons, such as back or an outside tap. It
                    // reports onProlongationDismissed only if no button was pressed first.
                    dialog.setOnDismissListener {
                        if (!isClicked) {
                            isClicked = true

                            litresSubscriptionViewModel.onProlongationClose()
                            litresSubscriptionViewModel.onProlongationDismissed()
                        }
                    }

                    // Dismisses the dialog when the view lifecycle is destroyed, so it does not
                    // outlive the view. A new observer is added for each emission.
                    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            dialog.dismiss()
                        }
                    })

                    dialog.show()
                    // Called right after show(), once for each emission collected.
                    litresSubscriptionViewModel.consumeProlongationView()
                }
        }
        // The background comes from the theme's colorBackground attribute, and all list padding is
        // cleared.
        binding.root.setBackgroundColor(requireContext().resolveColorInt(android.R.attr.colorBackground))
        binding.rvSubscription.setPadding(0, 0, 0, 0)
        // Registered on the activity's fragment manager with this fragment as lifecycle owner. The
        // isAdded check skips the callback when the fragment is not attached.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "RESULT_SUCCESS", this
        ) { _, _ ->
            if (isAdded) {
                litresSubscriptionViewModel.onBackSuccessFragmentHidden()
            }
        }
    }

    companion object {
        const val ARGUMENT_OPEN_GRACE_PROLONG_PAYMENT: String = "argument_open_grace_prolong_payment"
        /**
         * Each access builds a new bundle with the flag set to true.
         */
        val openGraceProlongPaymentBundle: Bundle
            get() {
                return bundleOf(
                    ARGUMENT_OPEN_GRACE_PROLONG_PAYMENT to true
                )
            }

        /**
         * No arguments are set, so the grace prolong payment does not open on start.
         */
        fun newInstance(): LitresSubscriptionFragment {
            return LitresSubscriptionFragment()
        }
    }
}
