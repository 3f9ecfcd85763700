/*
 * Converts PDF bookmarks between the Room PdfBookmarkEntity, PdfBookmarkDomain and the bookmark
 * API's request and response DTOs. The entity keeps percent as text, so it is parsed on read and
 * printed on write, while the network side carries no percent at all.
 */
package ru.calvovel.android.bookmark.data

import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain
import ru.calvovel.android.core.models.bookmark.pdf.PdfBookmarkEntity
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.foundation.models.bookmark.pdf.PdfBookmarkRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.pdf.PdfBookmarkResponseDto

class PdfBookmarkMapper(private val timeUtils: TimeUtils) {
    /**
     * Percent text that does not parse, such as an empty string, becomes 0f; "12.5" becomes 12.5f.
     */
    fun mapDatabaseModelToDomain(pdfBookmarkEntity: PdfBookmarkEntity): PdfBookmarkDomain {
        return PdfBookmarkDomain(
            pdfBookmarkEntity.id,
            pdfBookmarkEntity.artId,
            pdfBookmarkEntity.pageNumber,
            pdfBookmarkEntity.percent.toFloatOrNull() ?: 0f,
            pdfBookmarkEntity.lastUpdate,
            pdfBookmarkEntity.syncedWithServer,
            pdfBookmarkEntity.isMarkedAsNeedToDelete,
        )
    }

    fun mapDomainToDatabase(pdfBookmarkDomain: PdfBookmarkDomain): PdfBookmarkEntity {
        return PdfBookmarkEntity(
            pdfBookmarkDomain.id,
            pdfBookmarkDomain.artId,
            pdfBookmarkDomain.page,
            pdfBookmarkDomain.createdAt,
            pdfBookmarkDomain.percent.toString(),
            pdfBookmarkDomain.syncedWithServer,
            pdfBookmarkDomain.isMarkedToDelete
        )
    }

    /**
     * Only id, creation time and page are sent; the time is converted to UTC, falling back to the
     * stored value when conversion returns null.
     */
    fun mapDomainToDto(pdfBookmarkDomain: PdfBookmarkDomain): PdfBookmarkRequestDto {
        return PdfBookmarkRequestDto(
            pdfBookmarkDomain.id,
            timeUtils.convertTimeInUtc(pdfBookmarkDomain.createdAt)
                ?: pdfBookmarkDomain.createdAt,
            pdfBookmarkDomain.page
        )
    }

    /**
     * Server bookmarks start with percent 0f, marked as synced and not marked for deletion.
     */
    fun mapDtoToDomain(pdfBookmarkResponseDto: PdfBookmarkResponseDto, artId: Long): PdfBookmarkDomain {
        return PdfBookmarkDomain(
            id = pdfBookmarkResponseDto.id,
            artId = artId,
            page = pdfBookmarkResponseDto.pageNumber,
            percent = 0f,
            createdAt = pdfBookmarkResponseDto.createdAt,
            syncedWithServer = true,
            isMarkedToDelete = false
        )
    }
}
