/*
 * Parcelable descriptions of the three ways a book is opened: text from serialized book JSON, PDF
 * from a file path plus book, and webtoon by book and chapter id.
 */
package ru.calvovel.android.shared.reader.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.calvovel.android.core.models.reader.ReaderBook

sealed interface OpenBookMainData : Parcelable {

    @Parcelize
    data class OpenTextReader(
        val readerBookJson: String,
        val openFrom: String?,
    ) : OpenBookMainData

    @Parcelize
    data class OpenPdfBook(
        val bookPath: String,
        val readerBook: ReaderBook,
    ) : OpenBookMainData

    @Parcelize
    data class OpenWebtoon(
        val bookId: Long,
        val chapterId: Long,
    ) : OpenBookMainData
}
