/*
 * Builds one ArtFileEntity from a network file paired with its type.
 */
package ru.calvovel.android.artfiles.data

import ru.calvovel.android.core.models.artfiles.ArtFileEntity

class CommonArtFileMapper {

    fun mapToDatabaseModel(
        bookMediaWithGroupId: BookMediaWithGroupId,
        artFileIndex: Int,
        artId: Long
    ): ArtFileEntity = with(bookMediaWithGroupId.bookMedia) {
        // artFileIndex becomes chapterIndex and null seconds become 0; fields not passed here keep
        // ArtFileEntity's defaults.
        ArtFileEntity(
            id = id,
            chapterIndex = artFileIndex,
            fileType = bookMediaWithGroupId.artFileTypeDomainModel,
            artId = artId,
            sizeInBytes = size,
            durationInSeconds = seconds ?: 0L,
            fileName = fileName,
            mimeType = mimeType ?: ""
        )
    }
}
