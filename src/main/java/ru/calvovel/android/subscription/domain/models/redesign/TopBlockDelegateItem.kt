/*
 * Describes the top block adapter item, which carries a top block state and a books count string
 * under a fixed id.
 */
package ru.calvovel.android.subscription.domain.models.redesign

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.domain.models.TopBlockState

public data class TopBlockDelegateItem(
    val state: TopBlockState,
    val booksCount: String
) : DelegateAdapterItem {
    override fun id(): Long {
        // Every instance returns the same id, so the adapter treats any two of these items as the
        // same row.
        return -14L
    }

    override fun content(): Any {
        // Content equality uses only the hash code of state.
        return state.hashCode()
    }
}
