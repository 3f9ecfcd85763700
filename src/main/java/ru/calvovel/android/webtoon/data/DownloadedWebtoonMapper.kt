/*
 * Converts downloaded webtoon image records between the domain model and the Room entity, copying
 * id, chapter id, path and index field by field in both directions.
 */
package ru.calvovel.android.webtoon.data

import ru.calvovel.android.core.models.room.DownloadedWebtoonImageDbEntity
import ru.calvovel.android.webtoon.domain.model.DownloadedWebtoonImageDomain

internal fun DownloadedWebtoonImageDomain.toDbEntity(): DownloadedWebtoonImageDbEntity {
    return DownloadedWebtoonImageDbEntity(id, webtoonChapterId, path, index)
}

internal fun DownloadedWebtoonImageDbEntity.toDomain(): DownloadedWebtoonImageDomain {
    return DownloadedWebtoonImageDomain(id, webtoonChapterId, path, index)
}
