/*
 * Data class describing a section header. Its id is the title resource id, so two sections with
 * the same title share an id.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OutlineBookSectionAdapterItem(
    @StringRes
    val titleResId: Int,
    @DrawableRes
    val iconResId: Int,
    val totalBooksCount: Int?,
    val sectionType: BookSectionType,
    val hasFollowReviewBlockBelow: Boolean,
): MyBooksDelegateAdapterItem {
    /**
     * Only the count and the flag are compared, and a null count becomes 0, so null and 0 look the
     * same, for example listOf(0, true).
     */
    override fun content(): Any {
        return listOf(
            totalBooksCount ?: 0,
            hasFollowReviewBlockBelow,
        )
    }

    override fun id(): Long {
        return titleResId.toLong()
    }
}
