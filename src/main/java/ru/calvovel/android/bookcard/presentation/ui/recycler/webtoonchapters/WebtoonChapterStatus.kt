/*
 * Models a chapter's purchase or reading state for one row, and each case fixes canDownload. Paid
 * and SoonInSales always pass false to the base, while the other cases take canDownload from their
 * constructor.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters

internal sealed class WebtoonChapterStatus(open val canDownload: Boolean) {
    data class Mine(override val canDownload: Boolean) : WebtoonChapterStatus(canDownload)
    data class Paid(val price: CharSequence) : WebtoonChapterStatus(false)
    data class Free(
        override val canDownload: Boolean,
        val label: String,
    ) : WebtoonChapterStatus(canDownload)

    data class Reading(override val canDownload: Boolean) : WebtoonChapterStatus(canDownload)
    data object SoonInSales : WebtoonChapterStatus(false)
    data class Read(override val canDownload: Boolean) : WebtoonChapterStatus(canDownload)
}
