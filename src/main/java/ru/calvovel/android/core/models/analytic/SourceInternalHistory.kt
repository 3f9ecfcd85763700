/*
 * Records a chain of sources: each entry holds one source plus the entry before it, and the chain
 * ends at null.
 */
package ru.calvovel.android.core.models.analytic

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("UnsafeOptInUsageError")
@Parcelize
data class SourceInternalHistory(
    val sourceInternal: SourceInternal,
    val previous: SourceInternalHistory?
) : Parcelable {
    companion object {
        /**
         * Single-entry chain holding Unknown with no previous entry, used as a default starting
         * point.
         */
        val unknown = SourceInternalHistory(SourceInternal.Unknown, null)
    }
}
