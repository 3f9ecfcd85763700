/*
 * Maps checkout and purchase items to a title string: products get the order title and top-ups get
 * the balance top-up title.
 */
package ru.calvovel.android.checkout.core.presentation

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.core.domain.model.CheckoutItem
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.strings.R

@get:StringRes
val CheckoutItem.titleRes: Int
    get() = when (this) {
        is CheckoutItem.Product -> R.string.order_fragment_title
        is CheckoutItem.TopUp -> R.string.purchase_top_up_balance
    }

/**
 * Because when is an expression here, a new subtype will not compile until it is mapped.
 */
@get:StringRes
val PurchaseItemDomain.titleRes: Int
    get() = when (this) {
        is PurchaseItemDomain.Product -> R.string.order_fragment_title
        is PurchaseItemDomain.TopUp -> R.string.purchase_top_up_balance
    }
