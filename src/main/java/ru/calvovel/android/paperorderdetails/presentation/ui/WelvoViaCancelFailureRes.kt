/*
 * Maps each WelvoViaCancelFailure to the message resource shown for it: no connection and unknown
 * failures get their own texts, and the four retail-order failures share one. The when has no else
 * branch, so each new failure value needs an entry here.
 */
package ru.calvovel.android.paperorderdetails.presentation.ui

import androidx.annotation.StringRes
import ru.calvovel.android.paper.R
import ru.calvovel.android.paperorderdetails.domain.model.WelvoViaCancelFailure

@get:StringRes
internal val WelvoViaCancelFailure.stringRes: Int
    get() {
        return when (this) {
            WelvoViaCancelFailure.NoConnection -> {
                R.string.no_internet_connection
            }
            WelvoViaCancelFailure.RetailOrderFailedCancellation,
            WelvoViaCancelFailure.RetailOrderNotFound,
            WelvoViaCancelFailure.RetailOrderMissingPurchaseOrder,
            WelvoViaCancelFailure.RetailOrderUnavailableCancellation -> R.string.paperbook_purchase_cancel_failed

            WelvoViaCancelFailure.Unknown -> {
                R.string.something_wrong
            }
        }
    }
