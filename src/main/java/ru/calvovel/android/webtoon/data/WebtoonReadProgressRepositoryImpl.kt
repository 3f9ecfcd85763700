/*
 * Broadcasts reading progress: update emits a WebtoonProgressUpdate to everyone collecting
 * subscribe.
 */
package ru.calvovel.android.webtoon.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.calvovel.android.webtoon.domain.model.WebtoonProgressUpdate
import ru.calvovel.android.webtoon.domain.repo.WebtoonReadProgressRepository

class WebtoonReadProgressRepositoryImpl : WebtoonReadProgressRepository {

    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and
     * an update sent while nobody collects is lost.
     */
    private val progressUpdates = MutableSharedFlow<WebtoonProgressUpdate>()

    override fun subscribe(): Flow<WebtoonProgressUpdate> {
        return progressUpdates
    }

    override suspend fun update(parentWebtoonId: Long, lastReadChapterId: Long) {
        val progressUpdate = WebtoonProgressUpdate(parentWebtoonId, lastReadChapterId)
        progressUpdates.emit(progressUpdate)
    }
}
