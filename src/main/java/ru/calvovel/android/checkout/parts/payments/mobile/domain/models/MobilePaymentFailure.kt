/*
 * Models the ways a mobile payment can fail as a sealed set of cases, each of which can be
 * serialized and passed through an Android Parcel.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.parts.payments.mobile.data.CheckMobileRequestFailure
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

@Serializable
@Parcelize
sealed class MobilePaymentFailure : Parcelable {

    /**
     * Both check cases wrap the same CheckMobileRequestFailure type, so only the case itself tells
     * the operator check apart from the code check.
     */
    @Serializable
    @Parcelize
    data class CheckOperatorFailure(val failure: CheckMobileRequestFailure) : MobilePaymentFailure()

    @Serializable
    @Parcelize
    data class CheckCodeFailure(val failure: CheckMobileRequestFailure) : MobilePaymentFailure()

    /**
     * This case wraps a CatalitNetworkFailure rather than a CheckMobileRequestFailure.
     */
    @Serializable
    @Parcelize
    data class RequestMegafoneCodeFailure(val failure: CatalitNetworkFailure) :
        MobilePaymentFailure()

    companion object
}
