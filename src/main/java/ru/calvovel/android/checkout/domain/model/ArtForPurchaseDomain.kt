/*
 * Describes an art item to buy; it can be encoded with kotlinx.serialization and passed between
 * Android components as a Parcelable.
 */
package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ArtForPurchaseDomain(
    val artId: Long,
    val title: String,
    val artType: Int,
    val coverUrl: String,
    val coverRatio: Float,
    val authors: List<PurchaseAuthorShortDomain>,
) : Parcelable
