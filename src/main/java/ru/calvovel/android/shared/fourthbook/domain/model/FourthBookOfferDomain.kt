/*
 * Describes a fourth-book offer: its end time, optional collection, bought arts and derived
 * status, and is parcelable for bundles.
 */
package ru.calvovel.android.shared.fourthbook.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FourthBookOfferDomain(
    val validTillMillis: Long,
    val collectionId: Long?,
    val boughtArts: List<FourthBookBoughtArt>,
    val status: FourthBookOfferStatus
) : Parcelable
