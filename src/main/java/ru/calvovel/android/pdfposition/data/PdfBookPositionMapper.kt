/*
 * Converts PDF reading positions between the stored entity, the domain model and the network
 * request and response DTOs. The percent is kept as text in the database but as a Float in the
 * domain model and the request. The lastUpdate time is converted to UTC only when building a
 * request. Domain objects built from a server response are always marked as synchronized.
 */
package ru.calvovel.android.pdfposition.data

import android.os.Build
import ru.calvovel.android.core.models.position.pdf.PdfBookPositionEntity
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.foundation.models.bookmark.pdf.PdfPositionRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.pdf.PdfPositionResponseDto
import ru.calvovel.android.pdfposition.domain.PdfBookPositionDomain

/**
 * Holds TimeUtils only for the UTC conversion in mapDomainToDto; the other mappings copy fields
 * directly.
 */
class PdfBookPositionMapper(
    private val timeUtils: TimeUtils
) {

    fun mapDatabaseModelToDomain(
        pdfBookPositionEntity: PdfBookPositionEntity
    ): PdfBookPositionDomain {
        // A stored percent that cannot be parsed as a number becomes 0f instead of throwing.
        return PdfBookPositionDomain(
            id = pdfBookPositionEntity.id,
            artId = pdfBookPositionEntity.artId,
            pageNumber = pdfBookPositionEntity.pageNumber,
            lastUpdate = pdfBookPositionEntity.lastUpdate,
            percent = pdfBookPositionEntity.percent.toFloatOrNull() ?: 0f,
            synchronizedWithServer = pdfBookPositionEntity.syncedWithServer,
            version = pdfBookPositionEntity.version,
        )
    }

    fun mapDomainToDatabase(
        pdfBookPositionDomain: PdfBookPositionDomain
    ): PdfBookPositionEntity {
        // Float.toString writes 12.5f as "12.5", which mapDatabaseModelToDomain parses back with
        // toFloatOrNull.
        return PdfBookPositionEntity(
            id = pdfBookPositionDomain.id,
            artId = pdfBookPositionDomain.artId,
            pageNumber = pdfBookPositionDomain.pageNumber,
            lastUpdate = pdfBookPositionDomain.lastUpdate,
            percent = pdfBookPositionDomain.percent.toString(),
            syncedWithServer = pdfBookPositionDomain.synchronizedWithServer,
            version = pdfBookPositionDomain.version,
        )
    }

    fun mapDomainToDto(
        pdfBookPositionDomain: PdfBookPositionDomain
    ): PdfPositionRequestDto {
        // If convertTimeInUtc returns null, the unconverted lastUpdate is sent unchanged.
        val timeUtc = timeUtils.convertTimeInUtc(pdfBookPositionDomain.lastUpdate)
            ?: pdfBookPositionDomain.lastUpdate
        // A null version is sent as 0L, and deviceName is filled from Build.MANUFACTURER.
        return PdfPositionRequestDto(
            id = pdfBookPositionDomain.id,
            createdAt = timeUtc,
            pageNumber = pdfBookPositionDomain.pageNumber,
            version = pdfBookPositionDomain.version ?: 0L,
            deviceName = Build.MANUFACTURER,
            percent = pdfBookPositionDomain.percent
        )
    }

    /**
     * The response carries no artId, so the caller supplies it; synchronizedWithServer is set to
     * true because the data came from the server.
     */
    fun mapFDtoToDomain(
        pdfDto: PdfPositionResponseDto,
        artId: Long
    ): PdfBookPositionDomain {
        return PdfBookPositionDomain(
            id = pdfDto.id,
            artId = artId,
            pageNumber = pdfDto.pageNumber,
            lastUpdate = pdfDto.createdAt,
            percent = pdfDto.percent,
            synchronizedWithServer = true,
            version = pdfDto.version,
        )
    }
}
