/*
 * Adapter item for one MyBooks section row, with a title, an icon, an optional book count and a
 * section type.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BookSectionAdapterItem(
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int,
    val totalBooksCount: Int?,
    val sectionType: BookSectionType,
) : MyBooksDelegateAdapterItem {
    /**
     * A null count is compared as 0.
     */
    override fun content(): Any = totalBooksCount ?: 0
    /**
     * The id comes from the title resource alone.
     */
    override fun id(): Long = titleResId.toLong()
}
