/*
 * Shows a purchase-success dialog that says when and for how much the subscription renews. Callers
 * build it through newInstance, which packs the date and price into fragment arguments. init reads
 * them back under the same keys and fills the text, so a dialog created without those arguments
 * throws in init.
 */
package ru.calvovel.android.subscription.congratulation

import android.os.Bundle
import androidx.core.os.bundleOf
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.DialogSubscriptionPurchaseSuccessBinding

class LitresSubscriptionCongratulationDialog : BaseDialogFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.dialog_subscription_purchase_success
    }

    override fun init(savedInstanceState: Bundle?) {
        val binding  = DialogSubscriptionPurchaseSuccessBinding.bind(requireView())

        binding.textViewSubscriptionPurchaseSuccessGreat.setOnClickListener { super.dismiss() }

        val nextPaymentDate = requireNotNull(arguments?.getString(ARG_NEXT_PAYMENT_DATE))
        // Bundle.getInt returns 0 for a missing key rather than null, so this check fails only
        // when the whole arguments bundle is absent.
        val nextPaymentPrice = requireNotNull(arguments?.getInt(ARG_NEXT_PAYMENT_PRICE))
        // The price follows the formatted sentence with a non-breaking space and a ruble sign, so
        // 299 ends as "299 ₽" on one line.
        val text = requireContext().getString(R.string.subscription_will_be_prolonged, nextPaymentDate, nextPaymentPrice.toString()) + "\u00A0\u20BD"
        binding.textViewSubscriptionPurchaseSuccessNextPaymentDate.text = text
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_NEXT_PAYMENT_DATE = "SubscriptionCongratulationDialog.NEXT_PAYMENT_DATE_ARG_KEY"
        private const val ARG_NEXT_PAYMENT_PRICE = "SubscriptionCongratulationDialog.NEXT_PAYMENT_PRICE_ARG_KEY"

        @JvmStatic
        fun newInstance(
            nextPaymentDate: String,
            nextPaymentPrice: Int,
        ): LitresSubscriptionCongratulationDialog {
            val dialog = LitresSubscriptionCongratulationDialog()
            val args = bundleOf()
            args.apply {
                putString(ARG_NEXT_PAYMENT_DATE, nextPaymentDate)
                putInt(ARG_NEXT_PAYMENT_PRICE, nextPaymentPrice)
            }
            dialog.arguments = args
            return dialog
        }
    }
}
