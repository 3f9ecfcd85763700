/*
 * Shows a dialog describing a subscription offer, built from three arguments that newInstance
 * packs and _init reads back. _init picks one of three plural text resources: a free offer when
 * the discount is exactly 1, a percentage discount when it is above 0, or a promo price otherwise.
 * The close button only dismisses. The main button dismisses and then asks the navigator to open
 * the subscription screen; the navigator is resolved lazily from the activity's Koin scope. The
 * binding lives from _init until onDestroyView.
 */
package ru.calvovel.android.subscription.fragments

import android.os.Bundle
import android.text.Html
import android.view.View
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import ru.calvovel.android.commons.di.KoinRuntimeModulesLoader
import ru.calvovel.android.databinding.DialogBelverexDiscountBinding
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.classIdToMonthCount
import ru.calvovel.android.subscription.navigator.SubscriptionNavigator
import ru.calvovel.android.ui.dialogs.BaseDialogFragment

class BelverexDiscountDialog : BaseDialogFragment() {
    private var binding: DialogBelverexDiscountBinding? = null

    // Resolved from the Koin scope bound to the hosting activity
    private val navigator: SubscriptionNavigator by lazy(LazyThreadSafetyMode.NONE) {
        val activity = requireActivity()
        (activity as KoinRuntimeModulesLoader).checkLoadedModules()
        val scopeId = activity.toString()
        val qualifier = named(scopeId)
        activity.getKoin().getOrCreateScope(scopeId, qualifier).get<SubscriptionNavigator>(qualifier)
    }

    override fun _init(savedInstanceState: Bundle?) {
        val view = this.view ?: error("view must not be null")

        binding = DialogBelverexDiscountBinding.bind(view)
        binding!!.apply {
            ivBelverexDiscountCloseDialog.setOnClickListener(CloseDialogClickListener())
            btnBelverexDiscountGoToBelverex.setOnClickListener(GoToBelverexClickListener())
            // requireNotNull throws if there are no arguments at all, but a missing key reads as
            // 0, so a dialog built without newInstance falls through every branch.
            val discount = requireNotNull(arguments).getFloat(BELVEREX_DISCOUNT_PERCENT)
            val promoPrice = requireNotNull(arguments).getInt(BELVEREX_PROMO_PRICE)
            val classId = classIdToMonthCount(requireNotNull(arguments).getInt(BELVEREX_CLASS_ID))
            // The discount is a fraction and exactly 1f means free, so that check must come first.
            // A discount of 0 falls through to the promo price, and if both are 0 the layout's
            // default text is left unchanged.
            if (discount == 1f) {
                // The result of classIdToMonthCount is both the plural quantity and a format
                // argument. For a quantity of 1 no count is passed, so the singular form must take
                // no argument.
                tvBelverexDiscountText.text = Html.fromHtml(view.context.resources.getQuantityString(R.plurals.belverex_discount_dialog_desc_free, classId,
                        *(if (classId == 1) emptyArray() else arrayOf(classId))
                ))
            } else if (discount > 0) {
                // For example, 0.25 becomes 25 and 0.333 becomes 33, which is passed after the
                // count, or alone when the quantity is 1.
                val discountPercent = (discount * 100).roundToInt()
                tvBelverexDiscountText.text = Html.fromHtml(view.context.resources.getQuantityString(R.plurals.belverex_discount_dialog_desc_discount,classId,
                        *(if (classId == 1) arrayOf(discountPercent) else arrayOf(classId, discountPercent))
                ))
            } else if(promoPrice > 0) {
                tvBelverexDiscountText.text = Html.fromHtml(view.context.resources.getQuantityString(R.plurals.belverex_discount_dialog_desc_promo,classId,
                        *(if (classId == 1) arrayOf(promoPrice) else arrayOf(classId, promoPrice))
                ))
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so the dialog does not keep a reference to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    private inner class CloseDialogClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            dismiss()
        }
    }

    private inner class GoToBelverexClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            dismiss()
            navigator.openSubscriptionScreen()
        }
    }

    override fun _getLayoutResId(): Int = ru.calvovel.android.R.layout.dialog_belverex_discount

    companion object {
        private const val BELVEREX_DISCOUNT_PERCENT = "BELVEREX_DISCOUNT_PERCENT"
        private const val BELVEREX_PROMO_PRICE = "BELVEREX_PROMO_PRICE"
        private const val BELVEREX_CLASS_ID = "BELVEREX_CLASS_ID"

        @JvmStatic
        fun newInstance(discount: Float, promoPrice: Int, classId: Int): BelverexDiscountDialog =
            BelverexDiscountDialog().apply {
                arguments = Bundle(3).apply {
                    putFloat(BELVEREX_DISCOUNT_PERCENT, discount)
                    putInt(BELVEREX_PROMO_PRICE, promoPrice)
                    putInt(BELVEREX_CLASS_ID, classId)
                }
            }
    }
}
