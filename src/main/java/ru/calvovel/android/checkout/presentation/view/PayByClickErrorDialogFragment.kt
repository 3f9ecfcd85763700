/*
 * Shows an error dialog after a failed pay-by-click purchase and reports the user's choice back to
 * its caller. newInstance packs the product and a not-enough-credits flag into the arguments, and
 * init reads them back, chooses the message text and wires both buttons. Each button press, and
 * cancelling the dialog, publishes an Action as a fragment result under TAG. The caller must
 * listen under TAG and read the value stored under Action.PARAM_KEY. The binding is valid only
 * between init and onDestroyView.
 */
package ru.calvovel.android.checkout.presentation.view

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import kotlinx.parcelize.Parcelize

import org.koin.android.ext.android.inject

import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.DialogPayByClickErrorBinding
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.core.analytics.AppAnalytics

class PayByClickErrorDialogFragment : BaseDialogFragment() {

    /**
     * Nullable so it can be released in onDestroyView; the listeners assume it is set, because
     * they are attached in init.
     */
    private var binding: DialogPayByClickErrorBinding? = null
    private var product: CheckoutItem.Product? = null
    private var notEnoughCredits = false

    private val analytics by inject<AppAnalytics>()

    override fun getLayoutResId(): Int = R.layout.dialog_pay_by_click_error
    override fun init(savedInstanceState: Bundle?) {
        binding = DialogPayByClickErrorBinding.bind(requireView())

        product = arguments?.let {
            // On API 33 and above the typed getParcelable overload is used; older versions fall
            // back to the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable(PURCHASE_ITEM_PARAM, CheckoutItem.Product::class.java)
            else
                it.getParcelable(PURCHASE_ITEM_PARAM)
        }
        // If the arguments or the key are missing this is false, so the generic purchase-failed
        // text is shown.
        notEnoughCredits = arguments?.getBoolean(NOT_ENOUGH_CREDITS_PARAM) ?: false

        binding!!.descriptionTextView.setText(
            if (notEnoughCredits)
                R.string.purchase_not_enought_money
            else
                R.string.dialog_purchase_failed_title
        )

        binding!!.otherPaymentsButton.setOnClickListener {
            publishResult(Action.ShowOtherPayments)
        }

        binding!!.acceptButton.setOnClickListener {
            publishResult(Action.CancelCheckout)
        }
    }

    /**
     * A back press or an outside tap is reported as CancelCheckout, the same result as the accept
     * button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        publishResult(Action.CancelCheckout)
    }

    /**
     * The binding is cleared before super so that the fragment keeps no references to the
     * destroyed view hierarchy.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Every action is sent under the same TAG key, so a listener receives whichever action fired.
     */
    private fun publishResult(action: Action) {
        setFragmentResult(TAG, bundleOf(Action.PARAM_KEY to action))
    }

    /**
     * Actions must be Parcelable to be stored in the result bundle.
     */
    @Parcelize
    sealed class Action : Parcelable {
        object ShowOtherPayments : Action()
        object CancelCheckout : Action()

        companion object {
            const val PARAM_KEY = "PayByClickErrorDialog.ACTION"
        }
    }

    companion object {
        const val TAG = "PayByClickErrorDialogFragment"
        private const val PURCHASE_ITEM_PARAM = "PayByClickNotEnoughCreditsDialog.PurchaseItem"
        private const val NOT_ENOUGH_CREDITS_PARAM = "PayByClickNotEnoughCreditsDialog.NotEnoughCredits"

        fun newInstance(
            checkoutItem: CheckoutItem.Product,
            notEnoughCredits: Boolean
        ) =
            PayByClickErrorDialogFragment().apply {
                arguments = bundleOf(
                    PURCHASE_ITEM_PARAM to checkoutItem,
                    NOT_ENOUGH_CREDITS_PARAM to notEnoughCredits
                )
            }
    }
}
