/*
 * Saves a webtoon's new last read chapter: the chapter id and number go to the local book
 * database, then the id alone goes to read-progress.
 */
package ru.calvovel.android.webtoon.domain.usecase

import ru.calvovel.android.bookinfo.data.LocalDbBookRepository

class UpdateWebtoonLastReadChapterUseCase(
    private val updateWebtoonReadProgressUseCase: UpdateWebtoonReadProgressUseCase,
    private val localDbBookRepository: LocalDbBookRepository,
) {
    suspend operator fun invoke(
        webtoonId: Long,
        lastReadChapterId: Long,
        lastReadChapterNumber: Long,
    ) {
        localDbBookRepository.updateLastReadChapter(
            parentWebtoonId = webtoonId,
            webtoonLastReadChapterId = lastReadChapterId,
            lastReadChapterNumber = lastReadChapterNumber
        )
        // Runs only after the database call returns, so a throw there skips it.
        updateWebtoonReadProgressUseCase(
            parentWebtoonId = webtoonId,
            lastReadChapterId = lastReadChapterId,
        )
    }
}
