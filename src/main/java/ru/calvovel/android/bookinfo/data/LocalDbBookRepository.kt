/*
 * Records a webtoon's last-read chapter in its local book row, reading and writing through
 * LocalDbBookDataSource.
 */
package ru.calvovel.android.bookinfo.data

import ru.calvovel.android.core.models.book.LocalDbBook

class LocalDbBookRepository(
    private val localDbBookDataSource: LocalDbBookDataSource,
) {
    suspend fun updateLastReadChapter(
        parentWebtoonId: Long,
        webtoonLastReadChapterId: Long,
        lastReadChapterNumber: Long
    ) {
        val existingBook = localDbBookDataSource.getLocalDbBook(parentWebtoonId)
        // An existing row keeps all its other fields and changes only the two chapter fields; with
        // no row, a new book gets hubId set to parentWebtoonId.
        val bookToSave =  existingBook?.copy(
            webtoonLastReadChapterId = webtoonLastReadChapterId,
            webtoonLastReadChapterNumber = lastReadChapterNumber
        ) ?: LocalDbBook(
            hubId = parentWebtoonId,
            webtoonLastReadChapterId = webtoonLastReadChapterId,
            webtoonLastReadChapterNumber = lastReadChapterNumber
        )

        localDbBookDataSource.saveLocalDbBook(bookToSave)
    }
}
