/*
 * Wraps storing a downloaded webtoon image behind a suspend invoke operator, handing the domain
 * object to the repository unchanged and returning nothing to the caller.
 */
package ru.calvovel.android.webtoon.domain.usecase

import ru.calvovel.android.webtoon.domain.model.DownloadedWebtoonImageDomain
import ru.calvovel.android.webtoon.domain.repo.DownloadedWebtoonRepository

class InsertDownloadedWebtoonImageUseCase(
    private val downloadedWebtoonRepository: DownloadedWebtoonRepository
) {
    suspend operator fun invoke(downloadedWebtoonImageDomain: DownloadedWebtoonImageDomain) {
        downloadedWebtoonRepository.insertDownloadedWebtoonImage(downloadedWebtoonImageDomain)
    }
}
