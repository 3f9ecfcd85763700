/*
 * Row model for the series info line: series id and name, its count of unique arts and this book's
 * position in it.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.sequenceinfo

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

@StabilityInferred(parameters = 1)
data class SequenceInfoAdapterItem(
    val sequenceId: Long,
    val sequenceName: String,
    val uniqueArtsCount: Int,
    val orderInSequence: Int
): DelegateAdapterItem {
    /**
     * Derived from the class, so every instance shares one id.
     */
    override fun id(): Long = this::class.java.hashCode().toLong()

    override fun content(): Any  = this
}
