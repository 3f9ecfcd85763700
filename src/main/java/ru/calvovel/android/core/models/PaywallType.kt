/*
 * Sealed set of paywall variants, serializable and parcelable; one carries a sequence id and name,
 * the other a single book id.
 */
package ru.calvovel.android.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
sealed interface PaywallType : Parcelable {
    @Serializable
    @Parcelize
    data class SequencePaywall(
        val sequenceId: Long,
        val sequenceName: String
    ) : PaywallType

    @Serializable
    @Parcelize
    data class ArtPaywall(
        val bookId: Long
    ) : PaywallType
}
