/*
 * Removes a chapter's downloaded data by handing its id to the downloaded-webtoon repository.
 */
package ru.calvovel.android.webtoon.domain.usecase

import ru.calvovel.android.webtoon.domain.repo.DownloadedWebtoonRepository

/**
 * Removes the downloaded data of a webtoon chapter.
 */
class RemoveDownloadedWebtoonChapterUseCase(
    private val downloadedWebtoonRepository: DownloadedWebtoonRepository,
) {
    suspend operator fun invoke(chapterId: Long) {
        // There is no try/catch here, so repository failures reach the caller.
        downloadedWebtoonRepository.removeDownloadedWebtoonChapterData(chapterId)
    }
}
