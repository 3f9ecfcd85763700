package ru.calvovel.android.paper.orderdetails.presentation.ui

import androidx.annotation.StringRes
import ru.calvovel.android.paper.orderdetails.R
import ru.calvovel.android.paper.orderdetails.domain.model.WelvoViaCancelFailure

/**
 * The when has no else branch, so adding a WelvoViaCancelFailure value fails compilation until
 * it is mapped here.
 */
@get:StringRes
val WelvoViaCancelFailure.stringRes: Int
    get() =
        when (this) {
            WelvoViaCancelFailure.NoConnection -> R.string.no_internet_connection
            // All four retail-order failures share one generic message, so the user is not told
            // which server-side cause applied.
            WelvoViaCancelFailure.RetailOrderFailedCancellation,
            WelvoViaCancelFailure.RetailOrderMissingPurchaseOrder,
            WelvoViaCancelFailure.RetailOrderNotFound,
            WelvoViaCancelFailure.RetailOrderUnavailableCancellation -> R.string.paperbook_purchase_cancel_failed
            WelvoViaCancelFailure.Unknown -> R.string.something_wrong
        }
