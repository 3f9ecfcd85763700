/*
 * Holds a purchase's creation time, currency and status, and can be both parcelled on Android and
 * serialized with kotlinx.serialization.
 */
package ru.calvovel.android.purchases.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class InAppPurchaseDomain(
    val createdAt: String,
    val currency: String,
    val status: InAppPurchaseStatusDomain,
): Parcelable
