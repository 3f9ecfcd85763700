/*
 * Represents a web view failure as either a load error with its code and description or an unknown
 * error, and makes both serializable and parcelable.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
sealed class WebViewFailure : Parcelable {

    /**
     * Each subtype takes this message as a constructor property.
     */
    abstract val localizedMessage: String

    @Serializable
    data class Loading(
        val errorCode: Int,
        val description: String,
        override val localizedMessage: String,
    ) : WebViewFailure()

    @Serializable
    data class Unknown(
        override val localizedMessage: String,
    ) : WebViewFailure()

    companion object
}
