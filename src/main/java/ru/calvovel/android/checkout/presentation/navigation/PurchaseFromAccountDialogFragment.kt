/*
 * Confirms paying a product from the account and reports the choice through the fragment result
 * API. newInstance puts the product in the arguments; onCreateDialog reads it lazily, formats its
 * final price with a Koin-provided utility, and sends both buttons to one listener. Buttons and
 * cancelling post a PurchaseDialog action under CheckoutNavigation.REQUEST_KEY for a listener
 * registered on that key.
 */
package ru.calvovel.android.checkout.presentation.navigation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.getKoinScope
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.purchasecommon.di.PurchaseUtilsDependency

class PurchaseFromAccountDialogFragment : DialogFragment() {

    /**
     * Looked up in Koin only on first access, when the dialog message is built.
     */
    private val purchaseUtilsDependency: PurchaseUtilsDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    private val checkoutItem: CheckoutItem.Product by lazy(LazyThreadSafetyMode.NONE) {
        val arguments = requireArguments()
        // The typed getParcelable overload exists from API 33; older versions need the deprecated
        // untyped call.
        val item = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable(CHECKOUT, CheckoutItem.Product::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<CheckoutItem.Product>(CHECKOUT)
        }
        // A missing argument throws IllegalStateException instead of showing a dialog without a
        // price.
        item ?: error("No argument: $CHECKOUT")
    }

    /**
     * Neutral maps to HandlePurchaseFromAccount, negative to RefusePurchase; any other button
     * returns without posting a result.
     */
    private val dialogClickListener = DialogInterface.OnClickListener { _, which ->
        val action = when (which) {
            DialogInterface.BUTTON_NEUTRAL -> UserNavigateAction.PurchaseDialog.HandlePurchaseFromAccount
            DialogInterface.BUTTON_NEGATIVE -> UserNavigateAction.PurchaseDialog.RefusePurchase
            else -> return@OnClickListener
        }

        sendPurchaseDialogResult(action)
    }

    /**
     * Back press or an outside tap counts as refusal, so the caller still gets a result.
     */
    override fun onCancel(dialog: DialogInterface) {
        sendPurchaseDialogResult(UserNavigateAction.PurchaseDialog.RefusePurchase)
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = with(requireContext()) {
        MaterialAlertDialogBuilder(this, R.style.DialogStyle).apply {
            setTitle(R.string.payment_dialog_title)
            setMessage(
                getString(
                    R.string.payment_dialog_confirm,
                    purchaseUtilsDependency.getFormattedPrice(this@with, checkoutItem.finalPrice)
                )
            )
            // OK is the neutral button, which is why the listener checks BUTTON_NEUTRAL rather
            // than BUTTON_POSITIVE.
            setNeutralButton(R.string.ok_button, dialogClickListener)
            setNegativeButton(R.string.action_cancel, dialogClickListener)
        }
            .create()
            .applyEinkBackground()
    }

    /**
     * The action is stored under UserNavigateAction.PARAM_KEY, the key a result listener must
     * read.
     */
    private fun sendPurchaseDialogResult(dialog: UserNavigateAction.PurchaseDialog) {
        setFragmentResult(
            CheckoutNavigation.REQUEST_KEY,
            bundleOf(UserNavigateAction.PARAM_KEY to dialog)
        )
    }

    companion object {

        const val TAG = "PurchaseFromAccountDialog"

        /**
         * Prefixed with the class name so it stays distinct from other argument keys.
         */
        private const val CHECKOUT = "PurchaseFromAccountDialogFragment.CHECKOUT_ITEM"

        /**
         * Build the dialog here, not through the constructor, because checkoutItem throws if this
         * argument is absent.
         */
        fun newInstance(checkoutItem: CheckoutItem.Product): PurchaseFromAccountDialogFragment {
            return PurchaseFromAccountDialogFragment().apply {
                arguments = bundleOf(CHECKOUT to checkoutItem)
            }
        }
    }
}
