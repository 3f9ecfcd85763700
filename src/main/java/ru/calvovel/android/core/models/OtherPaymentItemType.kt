package ru.calvovel.android.core.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class OtherPaymentItemType : Parcelable {

    /**
     * Marker grouping the three belverex cases so callers can test for any of them with one
     * is-check.
     */
    sealed interface Belverex

    @Parcelize
    data class PurchaseBook(val id: Long) : OtherPaymentItemType()
    @Parcelize
    object PurchaseLitresSubscription : OtherPaymentItemType()
    @Parcelize
    data class PurchaseBelverex(val id: Long) : OtherPaymentItemType(), Belverex
    @Parcelize
    data class ProlongBelverex(val id: Long) : OtherPaymentItemType(), Belverex
    @Parcelize
    data class GetByBelverex(val id: Long) : OtherPaymentItemType(), Belverex
    @Parcelize
    data class GetByLitresSubscription(val id: Long) : OtherPaymentItemType()
    @Parcelize
    object ProlongLitresSubscription: OtherPaymentItemType()
}
