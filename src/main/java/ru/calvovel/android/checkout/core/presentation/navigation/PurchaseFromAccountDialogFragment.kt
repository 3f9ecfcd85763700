/*
 * Confirmation dialog for paying a purchase order from the account, showing the order's total
 * price. The order comes in through newInstance as a Parcelable argument and is read back lazily
 * when the dialog is built. Outcomes go out through the fragment result API under a fixed request
 * key. Cancelling publishes RefusePurchase, while both buttons go to a click listener that holds
 * this fragment.
 */
package ru.calvovel.android.checkout.core.presentation.navigation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.inject
import ru.calvovel.android.commons.R
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.design.dialog.applyEinkButtonsStyleIfNeeded
import ru.calvovel.android.purchases.common.di.PurchaseUtilsDependency
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

class PurchaseFromAccountDialogFragment : DialogFragment() {
    private val purchaseUtils: PurchaseUtilsDependency by inject()
    private val appConfiguration: AppConfigurationProvider by inject()
    /**
     * Lazy without locking because it is read only from onCreateDialog; it needs the arguments
     * that newInstance sets, or readPurchaseOrder throws.
     */
    private val purchaseOrder by lazy(LazyThreadSafetyMode.NONE) { readPurchaseOrder() }
    private val clickListener = PurchaseDialogClickListener(this)

    /**
     * Delivers the action to the listener registered for this request key, so the receiving side
     * must use the same key and parameter strings.
     */
    fun publishResult(dialog: UserNavigateAction.PurchaseDialog) {
        setFragmentResult(
            "CheckoutNavigation.REQUEST_KEY",
            bundleOf("UserNavigateAction.PARAM_KEY" to dialog)
        )
    }

    /**
     * Runs on back press or an outside touch, not on button clicks, and publishes the refusal
     * before the default cancel handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        publishResult(UserNavigateAction.PurchaseDialog.RefusePurchase)
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // The message embeds the formatted total price. Both buttons share one listener, which
        // receives the pressed button's id. Eink background styling is applied to every dialog,
        // and button styling only when the configuration reports eink.
        return MaterialAlertDialogBuilder(context, R.style.DialogStyle)
            .setTitle(ru.calvovel.android.strings.R.string.payment_dialog_title)
            .setMessage(
                context.getString(
                    ru.calvovel.android.strings.R.string.payment_dialog_confirm,
                    purchaseUtils.getFormattedPrice(
                        context,
                        purchaseOrder.calculation.fundAllocation.totalPrice.amount
                    )
                )
            )
            .setNeutralButton(ru.calvovel.android.strings.R.string.ok_button, clickListener)
            .setNegativeButton(ru.calvovel.android.strings.R.string.action_cancel, clickListener)
            .create()
            .applyEinkBackground()
            .applyEinkButtonsStyleIfNeeded(appConfiguration.isEink)
    }

    @Suppress("DEPRECATION")
    private fun readPurchaseOrder(): PurchaseOrderDomain {
        val args = requireArguments()
        // API 33 added the type-safe getParcelable overload; older versions use the deprecated
        // untyped call, hence the suppression.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(
                CHECKOUT_ITEM,
                PurchaseOrderDomain::class.java
            )
        } else {
            args.getParcelable(CHECKOUT_ITEM)
        } ?: error("No argument: $CHECKOUT_ITEM")
    }

    companion object {
        private const val CHECKOUT_ITEM =
            "PurchaseFromAccountDialogFragment.CHECKOUT_ITEM"
        const val TAG: String = "PurchaseFromAccountDialog"

        fun newInstance(
            purchaseOrder: PurchaseOrderDomain,
        ): PurchaseFromAccountDialogFragment {
            // Stores the order under CHECKOUT_ITEM so that it survives fragment recreation and
            // readPurchaseOrder can find it.
            return PurchaseFromAccountDialogFragment()
                .apply {
                    arguments = Bundle(-1).apply {
                        putParcelable(CHECKOUT_ITEM, purchaseOrder)
                    }
                }
        }
    }
}
