/*
 * Carries the data for one meta-info row; pagesOrSeconds is read as seconds when isAnyAudio is
 * true and as pages otherwise.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.metainfo

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class MetaInfoItem(
    val pagesOrSeconds: Int,
    val isAnyAudio: Boolean,
    val isPodcast: Boolean,
    val ageRequirements: Int? = null,
    val releaseDate: String? = null,
    val areWebtoonChaptersFinishedReleased: Boolean? = null
) : DelegateAdapterItem {

    /**
     * All instances share one class-derived id, and as a plain class its equals compares identity,
     * not fields.
     */
    override fun id(): Long = MetaInfoItem::class.java.hashCode().toLong()
    override fun content(): Any = this
}
