/*
 * Turns a chapter's downloaded image records into a map from image id to file path; if two records
 * share an id, the later record's path replaces the earlier one.
 */
package ru.calvovel.android.webtoon.domain.usecase

import ru.calvovel.android.webtoon.domain.repo.DownloadedWebtoonRepository

class GetPathsForWebtoonChapterUseCase(private val downloadedWebtoonRepository: DownloadedWebtoonRepository) {
    suspend operator fun invoke(chapterId: Long): Map<String, String> {
        val images = downloadedWebtoonRepository.getPathsForWebtoonImage(chapterId)
        return buildMap {
            images.forEach {
                put(it.id, it.path)
            }
        }
    }
}
