/*
 * Models the trailing "more" row of a book section, carrying a plurals text resource, the total
 * book count and the section type.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist

import androidx.annotation.PluralsRes
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

data class MoreListItem(
    @PluralsRes val textPluralsResId: Int,
    val totalBookCount: Int,
    val bookSectionType: BookSectionType,
) : ListItem {

    override val viewType: Int = MORE_LIST_ITEM_VIEW_TYPE

    /**
     * Int.hashCode() returns the value itself, so the id equals totalBookCount; a count of 12
     * gives id 12.
     */
    private val bookCountHash: Int = totalBookCount.hashCode()
    override val id: Int
        get() = bookCountHash

    companion object {
        const val MORE_LIST_ITEM_VIEW_TYPE: Int = 777
    }
}
