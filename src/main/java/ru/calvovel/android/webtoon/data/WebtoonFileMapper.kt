/*
 * Maps a network webtoon file DTO to its domain model, copying id, MIME type, width and height
 * unchanged.
 */
package ru.calvovel.android.webtoon.data

import ru.calvovel.android.network.foundation.models.webtoon.WebtoonFileDto
import ru.calvovel.android.webtoon.domain.model.WebtoonFileDomain

internal fun WebtoonFileDto.mapToDomain(): WebtoonFileDomain {
    return WebtoonFileDomain(
        id = this.id,
        mime = this.mime,
        width = this.width,
        height = this.height
    )
}
