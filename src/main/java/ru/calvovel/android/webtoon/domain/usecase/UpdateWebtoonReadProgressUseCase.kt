/*
 * Forwards a webtoon id and its last read chapter id unchanged to the read-progress repository's
 * update, suspending until that call completes.
 */
package ru.calvovel.android.webtoon.domain.usecase

import ru.calvovel.android.webtoon.domain.repo.WebtoonReadProgressRepository

class UpdateWebtoonReadProgressUseCase(private val repository: WebtoonReadProgressRepository) {
    suspend operator fun invoke(
        parentWebtoonId: Long,
        lastReadChapterId: Long,
    ) {
        repository.update(
            parentWebtoonId = parentWebtoonId,
            lastReadChapterId = lastReadChapterId
        )
    }
}
