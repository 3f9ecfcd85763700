/*
 * Maps the FB3 filter result for one art into database rows: one row at file index 0 on success,
 * or an empty list when the filter fails.
 */
package ru.calvovel.android.artfiles.data.fb3

import ru.calvovel.android.artfiles.data.CommonArtFileMapper
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookFilesDataFoundation

class ArtFilesResponseFb3Mapper(
    private val responseFiltrator: ArtFilesResponseFb3Filtrator,
    private val commonArtFileMapper: CommonArtFileMapper
) {

    /**
     * The filter's Failure is not passed on to the caller, and no trial-fragment row is produced
     * here, unlike the EPUB mapping.
     */
    fun mapRemoteModelToDatabaseModel(
        artId: Long,
        bookFilesDataFoundationList: List<BookFilesDataFoundation>
    ): List<ArtFileEntity> =
        when (val filteredResponse =
            responseFiltrator.filter(bookFilesDataFoundationList)) {
            is Either.Left -> listOf()
            is Either.Right -> listOf(
                commonArtFileMapper.mapToDatabaseModel(
                    bookMediaWithGroupId = filteredResponse.value.textArtFileWithType,
                    artFileIndex = 0,
                    artId = artId
                )
            )
        }
}
