/*
 * Model of the chapters row. content() returns the item itself, so content checks compare all
 * three fields through data-class equality.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.chapters

import androidx.annotation.StringRes
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class ChaptersRowItem(
    @StringRes val titleResId: Int,
    val commentsCount: Int?,
    val firstChapterId: Long?,
) : DelegateAdapterItem {
    /**
     * Every instance has the same id, because it comes from the class and not from the fields.
     */
    override fun id(): Long = javaClass.hashCode().toLong()

    override fun content(): Any = this
}
