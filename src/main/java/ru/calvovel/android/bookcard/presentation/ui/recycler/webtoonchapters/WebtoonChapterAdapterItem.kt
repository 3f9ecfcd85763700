/*
 * Holds one chapter row's data; id() returns the chapter id and content() returns the item itself,
 * whose data-class equality spans all four fields.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal data class WebtoonChapterAdapterItem(
    val chapterId: Long,
    val chapterTitle: String,
    val chapterReleaseDate: String,
    val status: WebtoonChapterStatus,
) : DelegateAdapterItem {
    override fun id(): Long = chapterId

    override fun content(): Any = this
}
