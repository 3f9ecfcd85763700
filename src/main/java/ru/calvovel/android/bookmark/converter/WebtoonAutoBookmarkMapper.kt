/*
 * Converts webtoon auto-bookmarks between network DTOs, domain models and the Room entity. Id,
 * creation time, page, version and device name are copied unchanged, while percent goes through
 * formatFloatByDecimalCount(1) in every direction. Data flows DTO to domain on download, domain to
 * entity for storage, entity to domain on read, and request domain to request DTO on upload.
 */
package ru.calvovel.android.bookmark.converter

import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkRequestDomain
import ru.calvovel.android.bookmark.utils.formatFloatByDecimalCount
import ru.calvovel.android.core.models.room.WebtoonAutoBookmarkEntity
import ru.calvovel.android.network.foundation.models.bookmark.webtoon.WebtoonAutoBookmarkDataDto
import ru.calvovel.android.network.foundation.models.bookmark.webtoon.WebtoonAutoBookmarkRequestDto

/**
 * The chapter id comes from the caller, not from the DTO; a null percent stays null because the
 * safe call skips formatting.
 */
internal fun WebtoonAutoBookmarkDataDto.mapToDomain(chapterId: Long) = WebtoonAutoBookmarkDomain(
    chapterId = chapterId,
    id = this.id,
    createdAt = this.createdAt,
    pageNumber = this.pageNumber,
    version = this.version,
    deviceName = this.deviceName,
    percent = percent?.formatFloatByDecimalCount(1)
)

internal fun WebtoonAutoBookmarkRequestDomain.mapToDto() = WebtoonAutoBookmarkRequestDto(
    id = this.id,
    createdAt = this.createdAt,
    pageNumber = this.pageNumber,
    version = this.version,
    deviceName = this.deviceName,
    percent = this.percent.formatFloatByDecimalCount(1)
)

/**
 * The caller decides the synced flag, so the same domain value can be stored either as synced or
 * as pending; the domain pageNumber lands in the entity's page field.
 */
internal fun WebtoonAutoBookmarkDomain.mapToEntity(synced: Boolean) = WebtoonAutoBookmarkEntity(
    id = this.id,
    chapterId = this.chapterId,
    createdAt = this.createdAt,
    page = this.pageNumber,
    version = this.version,
    deviceName = this.deviceName,
    percent = percent?.formatFloatByDecimalCount(1),
    synced = synced
)

internal fun WebtoonAutoBookmarkEntity.mapToDomain() = WebtoonAutoBookmarkDomain(
    chapterId = this.chapterId,
    id = this.id,
    createdAt = this.createdAt,
    pageNumber = this.page,
    version = this.version,
    deviceName = this.deviceName,
    percent = percent?.formatFloatByDecimalCount(1)
)
