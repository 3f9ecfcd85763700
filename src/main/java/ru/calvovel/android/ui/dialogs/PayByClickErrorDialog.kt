/*
 * Shows a dialog after a pay-by-click purchase fails, with a message chosen by a boolean argument.
 * The Builder collects a purchase item, that flag and an action-from string, and newInstance packs
 * them into the fragment's arguments Bundle. init reads the arguments back, binds the layout,
 * picks the text and gives each of the two buttons a listener that holds this dialog. The binding
 * is cleared in onDestroyView.
 */
package ru.calvovel.android.ui.dialogs

import android.os.Bundle
import android.view.View
import p.a.a.z.d.AcceptNotEnoughCreditsClickListener
import p.a.a.z.d.OtherPaymentsClickListener
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.core.models.PurchaseItem
import ru.calvovel.android.databinding.DialogPayByClickNotEnoughCreditsBinding

class PayByClickErrorDialog : BaseDialogFragment() {
    private var purchaseItem: PurchaseItem? = null
    private var binding: DialogPayByClickNotEnoughCreditsBinding? = null
    /**
     * Defaults to false, so a missing flag falls back to the generic purchase-failed text.
     */
    private var notEnoughCredits: Boolean = false

    override fun getLayoutResId(): Int {
        return R.layout.dialog_pay_by_click_not_enough_credits
    }

    override fun init(savedInstanceState: Bundle?) {
        // requireView throws if the fragment has no view yet, so init must run after the view is
        // created.
        binding = DialogPayByClickNotEnoughCreditsBinding.bind(requireView())

        purchaseItem = arguments?.getParcelable(NOT_ENOUGH_CREDITS_DIALOG_PURCHASE_ITEM)
        // The elvis covers a null arguments Bundle, and a missing key also gives false.
        notEnoughCredits = arguments?.getBoolean(NOT_ENOUGH_CREDITS, false) ?: false

        // For example, a Builder whose notEnoughCreditsFlag was never assigned passes false, so
        // the purchase-failed title is shown.
        if (notEnoughCredits){
            binding!!.tvDescNotEnoughCreditsPayByClick.setText(R.string.purchase_not_enought_money)
        } else {
            binding!!.tvDescNotEnoughCreditsPayByClick.setText(R.string.dialog_purchase_failed_title)
        }

        binding!!.btnOtherPaymentsNotEnoughCreditsPayByClick.setOnClickListener(OtherPaymentsClickListener(this))

        // If view is null at this point, the accept button gets no listener.
        view?.findViewById<View>(R.id.btn_accept_not_enough_credits_pay_by_click)
            ?.setOnClickListener(AcceptNotEnoughCreditsClickListener(this))

    }

    override fun onDestroyView() {
        // After this, the binding!! calls in init would throw until init binds again.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val NOT_ENOUGH_CREDITS_DIALOG_PURCHASE_ITEM = "PayByClickNotEnoughCreditsDialog.PurchaseItem"
        private const val NOT_ENOUGH_CREDITS = "PayByClickNotEnoughCreditsDialog.NotEnoughCredits"
        private const val ACTION_FROM_DIALOG = "PayByClickNotEnoughCreditsDialog.ActionFrom"

        /**
         * Private, so code outside this class creates the dialog through Builder.build.
         */
        private fun newInstance(item: PurchaseItem?, payByClickNotEnoughCreditsDialog: Boolean, actionFrom: String?): PayByClickErrorDialog {
            val args = Bundle().apply {
                putParcelable(NOT_ENOUGH_CREDITS_DIALOG_PURCHASE_ITEM, item)
                putBoolean(NOT_ENOUGH_CREDITS, payByClickNotEnoughCreditsDialog)
                putString(ACTION_FROM_DIALOG, actionFrom)
            }
            return PayByClickErrorDialog().apply {
                arguments = args
            }
        }
    }

    class Builder {
        private var purchaseItem: PurchaseItem? = null
        /**
         * Has no chained setter, so callers assign it directly before build; otherwise it stays
         * false.
         */
        var notEnoughCreditsFlag: Boolean = false
        private var actionFrom: String? = null

        fun setPurchaseItem(purchaseItem: PurchaseItem): Builder {
            this.purchaseItem = purchaseItem

            return this
        }

        fun setActionFrom(actionFrom: String?): Builder {
            this.actionFrom = actionFrom

            return this
        }

        fun build(): BaseDialogFragment {
            return newInstance(purchaseItem, notEnoughCreditsFlag, actionFrom)
        }
    }
}
