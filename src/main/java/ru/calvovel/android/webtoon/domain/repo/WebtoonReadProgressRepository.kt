/*
 * Exposes a flow of webtoon progress updates and a suspend call that records a webtoon's last read
 * chapter.
 */
package ru.calvovel.android.webtoon.domain.repo

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.webtoon.domain.model.WebtoonProgressUpdate

interface WebtoonReadProgressRepository {
    fun subscribe(): Flow<WebtoonProgressUpdate>
    suspend fun update(parentWebtoonId: Long, lastReadChapterId: Long)
}
