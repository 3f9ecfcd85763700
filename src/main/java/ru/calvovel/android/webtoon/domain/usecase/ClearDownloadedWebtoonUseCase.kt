/*
 * Exposes the downloaded webtoon repository's clear operation as a single suspend invoke call.
 */
package ru.calvovel.android.webtoon.domain.usecase

import ru.calvovel.android.webtoon.domain.repo.DownloadedWebtoonRepository

class ClearDownloadedWebtoonUseCase(private val downloadedWebtoonRepository: DownloadedWebtoonRepository) {
    suspend operator fun invoke() = downloadedWebtoonRepository.clear()
}
