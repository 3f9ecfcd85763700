/*
 * Maps each purchase and checkout item kind to a title string resource: products share the order
 * title, and balance top-ups get their own.
 */
package ru.calvovel.android.checkout.presentation

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain

@get:StringRes
internal val PurchaseItemDomain.titleRes: Int
    get() = when (this) {
        is PurchaseItemDomain.Product -> R.string.order_fragment_title
        is PurchaseItemDomain.TopUp -> R.string.purchase_top_up_balance
    }

/**
 * Repeats the PurchaseItemDomain mapping, so both models give the same title for the same kind.
 */
@get:StringRes
internal val CheckoutItem.titleRes: Int
    get() = when (this) {
        is CheckoutItem.Product -> R.string.order_fragment_title
        is CheckoutItem.TopUp -> R.string.purchase_top_up_balance
    }
