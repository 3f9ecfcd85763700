/*
 * Declares URL-based payment systems as a sealed hierarchy with one singleton, which works with
 * both kotlinx serialization and Android Parcelable.
 */
package ru.calvovel.android.purchasecommon.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class UrlPaymentSystem : Parcelable {

    @Serializable
    @Parcelize
    data object MegafonPayByClick : UrlPaymentSystem()
}
