/*
 * Holds only an author's full name, and can be parcelled on Android and serialized with
 * kotlinx.serialization.
 */
package ru.calvovel.android.purchases.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PurchaseAuthorShortDomain(
    val fullName: String,
): Parcelable
