/*
 * Wraps a single in-app product id string as a serializable, parcelable value.
 */
package ru.calvovel.android.purchases.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PurchaseInAppProductDomain(
    val id: String
): Parcelable
