/*
 * Turns a book's remote file groups into at most one audio file entity for the podcast collection.
 * It prefers the first file of the first group whose type converts to an introductory MP3
 * fragment. Otherwise it falls back to the first file of the first group whose type is audio. The
 * chosen file is paired with its type, then copied into an entity.
 */
package ru.calvovel.android.artfiles.data.podcast

import ru.calvovel.android.artfiles.data.BookMediaWithGroupId
import ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.network.foundation.models.books.card.BookFilesDataFoundation

class ArtFilesResponsePodcastCollectionMapper(
    private val artFileTypeConverter: ArtFileTypeConverter,
) {

    fun mapRemoteModelToDatabaseModel(
        bookId: Long,
        bookFilesDataFoundationList: List<BookFilesDataFoundation>,
    ): List<ArtFileEntity> {
        val targetArtFileType = ArtFileTypeDomainModel.INTRODUCTORY_FRAGMENT_MP3
        // A matching group whose file list is null or empty yields null here, which sends the
        // lookup to the fallback group.
        val targetFile = bookFilesDataFoundationList.firstOrNull {
            targetArtFileType == artFileTypeConverter.fromStringToArtFileType(it.fileType)
        }?.files?.firstOrNull()
        val fallbackGroup = bookFilesDataFoundationList.firstOrNull {
            artFileTypeConverter.fromStringToArtFileType(it.fileType).isAudio()
        }
        val foundation = targetFile ?: fallbackGroup?.files?.firstOrNull()
        return foundation
            ?.let {
                BookMediaWithGroupId(
                    bookMedia = it,
                    artFileTypeDomainModel = if (targetFile != null || fallbackGroup == null) targetArtFileType
                    else artFileTypeConverter.fromStringToArtFileType(fallbackGroup.fileType)
                )
            }
            ?.let {
                ArtFileEntity(
                    id = it.bookMedia.id,
                    // a single file is mapped, so the order number is a fixed negative marker
                    chapterIndex = if (it.artFileTypeDomainModel == ArtFileTypeDomainModel.INTRODUCTORY_FRAGMENT_MP3) -1 else -3,
                    fileType = it.artFileTypeDomainModel,
                    artId = bookId,
                    sizeInBytes = it.bookMedia.size,
                    durationInSeconds = it.bookMedia.seconds ?: 0,
                    fileName = it.bookMedia.fileName,
                    mimeType = it.bookMedia.mimeType ?: "",
                )
            }
            ?.let { listOf(it) }.orEmpty()
    }

}
