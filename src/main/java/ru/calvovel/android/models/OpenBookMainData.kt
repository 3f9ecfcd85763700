/*
 * Parcelable payloads for opening a book: a webtoon chapter by its two ids, or a PDF by local path
 * plus reader model.
 */
package ru.calvovel.android.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.calvovel.android.core.models.reader.ReaderBook

sealed interface OpenBookMainData : Parcelable {
    @Parcelize
    data class OpenWebtoon(
        val bookId: Long,
        val chapterId: Long
    ) : OpenBookMainData

    @Parcelize
    data class OpenPdfBook(
        val bookPath: String,
        val readerBook: ReaderBook
    ) : OpenBookMainData
}
