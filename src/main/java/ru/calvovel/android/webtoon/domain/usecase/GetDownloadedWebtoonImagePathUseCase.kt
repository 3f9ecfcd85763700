/*
 * Looks up the downloaded image record for one page of a chapter and returns only its stored path,
 * or null when the repository returns no record.
 */
package ru.calvovel.android.webtoon.domain.usecase

import ru.calvovel.android.webtoon.domain.repo.DownloadedWebtoonRepository

class GetDownloadedWebtoonImagePathUseCase(private val downloadedWebtoonRepository: DownloadedWebtoonRepository) {
    suspend operator fun invoke(
        pageId: String,
        chapterId: Long
    ): String? = downloadedWebtoonRepository.getDownloadedWebtoonImage(
        pageId,
        chapterId
    )?.path
}
