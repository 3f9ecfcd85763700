/*
 * Wraps a list of quote items and the total quote count as one adapter item.
 */
package ru.calvovel.android.bookcard.domain

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

@StabilityInferred(parameters = 0)
data class QuotesContainerItem(val quotes: List<DelegateAdapterItem>, val totalQuotesCount: Int): DelegateAdapterItem {
    /**
     * The id hashes the class object, so every instance shares one id.
     */
    override fun id(): Long = QuotesContainerItem::class.java.hashCode().toLong()

    override fun content(): Any = this
}
