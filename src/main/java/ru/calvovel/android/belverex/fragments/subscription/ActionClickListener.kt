package ru.calvovel.android.belverex.fragments.subscription

import android.view.View

import androidx.core.view.children

import ru.calvovel.android.checkout.presentation.purchase.order.OrderFragment
import ru.calvovel.android.commons.baseui.extended.LitresSnackbar

class ActionClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The action code selects the target type: 0 expects GetBookByBelverexDialog, 1 expects
        // OrderFragment, and any other value expects LitresSnackbar. A mismatched target throws
        // ClassCastException on click.
        when (action) {
            0 -> {
                val dialog = target as GetBookByBelverexDialog
                dialog.subscriptionAnalytics.onLandingCancelGetBookByBelverex()
                dialog.dismiss()
            }

            1 -> {
                val fragment = target as OrderFragment
                // Throws if the fragment's binding is already null when clicked.
                fragment.hideKeyBoard(fragment.binding!!.rvOrderList)
                fragment.binding!!.rvOrderList.children.forEach { OrderFragment.resetOrderItemView(it) }
                fragment.updateOrderState()
            }

            else -> (target as LitresSnackbar).dismiss()
        }
    }
}
