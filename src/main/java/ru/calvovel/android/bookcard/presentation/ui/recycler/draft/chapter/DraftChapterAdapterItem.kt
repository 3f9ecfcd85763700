/*
 * Carries the display data and flags for one chapter row in a draft book list.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.draft.chapter

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

public data class DraftChapterAdapterItem(
    public val id: Long,
    public val title: String,
    public val releaseDate: String,
    public val commentsCount: Int,
    public val isSoonInSales: Boolean,
    public val isFree: Boolean,
    public val isClickable: Boolean,
    public val isDraftCommentsEnabled: Boolean,
) : DelegateAdapterItem {

    override fun id(): Long = id

    /**
     * Returns the item itself, so any comparison of content() values uses data-class equality over
     * all eight fields.
     */
    override fun content(): Any = this
}
