/*
 * Wraps a top-up failure as either a balance failure or an order check failure, each parcelable
 * through @Parcelize.
 */
package ru.calvovel.android.checkout.parts.checktopup.failures

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.calvovel.android.checkout.parts.checkorder.failure.CheckOrderFailure

sealed class TopUpFailure: Parcelable {

    @Parcelize
    data class Balance(val failure: TopUpByUserFailure): TopUpFailure()

    @Parcelize
    data class OrderId(val failure: CheckOrderFailure): TopUpFailure()
}
