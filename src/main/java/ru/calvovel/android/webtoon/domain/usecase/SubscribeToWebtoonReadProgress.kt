/*
 * Exposes read-progress updates as a Flow taken directly from the read-progress repository, with
 * no mapping or filtering added.
 */
package ru.calvovel.android.webtoon.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.webtoon.domain.model.WebtoonProgressUpdate
import ru.calvovel.android.webtoon.domain.repo.WebtoonReadProgressRepository

/**
 * Subscribes to webtoon read progress updates.
 */
internal class SubscribeToWebtoonReadProgress(
    private val webtoonReadProgressRepository: WebtoonReadProgressRepository,
) {
    /**
     * This is not a suspending call; it just returns the repository's subscribe flow for the
     * caller to collect.
     */
    operator fun invoke(): Flow<WebtoonProgressUpdate> =
        webtoonReadProgressRepository.subscribe()
}
