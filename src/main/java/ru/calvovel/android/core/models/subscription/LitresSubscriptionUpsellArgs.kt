/*
 * Arguments for the upsell screen, which can be passed as an Android Parcel or encoded with
 * kotlinx serialization.
 */
package ru.calvovel.android.core.models.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.analytic.SourceInternal

@Parcelize
@Serializable
data class LitresSubscriptionUpsellArgs(
    val sourceInternal: SourceInternal,
    val purchaseItemTypeId: Long
) : Parcelable
