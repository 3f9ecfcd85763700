/*
 * Holds one sorting option row: its label, the order it stands for and whether it is selected. It
 * is parcelable so it can be put in a Bundle.
 */
package ru.calvovel.android.bookcard.presentation.sorting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

@Parcelize
data class SortingTypeAdapterItem(
    val displayName: String,
    val type: ArtsOrderDomain,
    val isSelected: Boolean = false
) : DelegateAdapterItem, Parcelable {
    /**
     * The id depends only on type, so two items that differ only in isSelected share an id.
     */
    override fun id(): Long = type.hashCode().toLong()
    override fun content(): Any = this
}
