/*
 * Converts a reading position between the Room entity, the domain model and the network DTOs. The
 * entity stores percent as a string while the domain and DTOs use a float, so each direction
 * converts it. Positions built from a server response are marked synced, and outgoing requests
 * carry the device manufacturer and a UTC-converted timestamp.
 */
package ru.calvovel.android.bookposition.data

import android.os.Build
import ru.calvovel.android.bookposition.domain.model.BookPositionDomain
import ru.calvovel.android.core.models.position.fb3.BookPositionEntity
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.foundation.models.bookmark.fb3.TextPositionDto
import ru.calvovel.android.network.foundation.models.bookmark.fb3.TextPositionRequestDto

class BookPositionMapper(private val timeUtils: TimeUtils) {

    /**
     * An entity whose percent string does not parse as a float yields 0 rather than throwing.
     */
    fun mapDatabaseModelToFDomain(bookPositionEntity: BookPositionEntity): BookPositionDomain {
        return BookPositionDomain(
            id = bookPositionEntity.id,
            artId = bookPositionEntity.artId,
            pointer = bookPositionEntity.pointer,
            lastUpdate = bookPositionEntity.lastUpdate,
            percent = bookPositionEntity.percent.toFloatOrNull() ?: 0f,
            syncedWithServer = bookPositionEntity.syncedWithServer,
            version = bookPositionEntity.version,
            isEpub = bookPositionEntity.isEpub
        )
    }

    /**
     * Percent goes back to a string with Float.toString, so 42.9f is stored as "42.9", which the
     * reverse mapping parses again.
     */
    fun mapDomainToDatabaseModel(bookPositionDomain: BookPositionDomain): BookPositionEntity {
        return BookPositionEntity(
            id = bookPositionDomain.id,
            artId = bookPositionDomain.artId,
            version = bookPositionDomain.version,
            lastUpdate = bookPositionDomain.lastUpdate,
            syncedWithServer = bookPositionDomain.syncedWithServer,
            isEpub = bookPositionDomain.isEpub,
            pointer = bookPositionDomain.pointer,
            percent = bookPositionDomain.percent.toString()
        )
    }

    /**
     * If the UTC conversion returns null, the raw lastUpdate is sent unchanged, so createdAt is
     * never null because of the conversion.
     */
    fun mapDomainToRequestDto(bookPositionDomain: BookPositionDomain): TextPositionRequestDto {
        return TextPositionRequestDto(
            version = bookPositionDomain.version,
            deviceName = Build.MANUFACTURER,
            id = bookPositionDomain.id,
            createdAt = timeUtils.convertTimeInUtc(bookPositionDomain.lastUpdate) ?: bookPositionDomain.lastUpdate,
            xPointer = bookPositionDomain.pointer,
            isEpub = bookPositionDomain.isEpub,
            percent = bookPositionDomain.percent
        )
    }

    /**
     * artId comes from the caller rather than the payload; the result is marked synced because it
     * was just read from the server.
     */
    fun mapDtoToDomain(textPositionDto: TextPositionDto, artId: Long): BookPositionDomain {
        return with(textPositionDto.payload.data) {
            BookPositionDomain(
                id = id,
                artId = artId,
                percent = percent,
                pointer = xPointer,
                lastUpdate = createdAt,
                version = version,
                isEpub = isEpub,
                syncedWithServer = true
            )
        }
    }
}
