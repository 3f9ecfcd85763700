/*
 * Turns the EPUB filter result for one art into database rows: the main book at file index 0 and,
 * when the response had one, the trial fragment at index -1.
 */
package ru.calvovel.android.artfiles.data.epub

import ru.calvovel.android.artfiles.data.CommonArtFileMapper
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookFilesDataFoundation

class ArtFilesResponseEpubMapper(
    private val responseFiltrator: ArtFilesResponseEpubFiltrator,
    private val commonArtFileMapper: CommonArtFileMapper,
) {
    /**
     * A filter failure becomes an empty list rather than an error, and listOfNotNull drops the
     * fragment slot when none was found, so such a response produces at most one row.
     */
    fun mapRemoteModelToDatabaseModel(
        artId: Long,
        bookFilesDataFoundationList: List<BookFilesDataFoundation>
    ): List<ArtFileEntity> =
        when (val filteredResponse = responseFiltrator.filter(bookFilesDataFoundationList)) {
            is Either.Left -> listOf()
            is Either.Right -> listOfNotNull(
                commonArtFileMapper.mapToDatabaseModel(
                    bookMediaWithGroupId = filteredResponse.value.epubBookMediaWithGroupId,
                    artFileIndex = 0,
                    artId = artId
                ),
                filteredResponse.value.epubTrialFragmentBookMediaWithGroupId?.let { trialMedia ->
                    commonArtFileMapper.mapToDatabaseModel(
                        bookMediaWithGroupId = trialMedia,
                        artFileIndex = -1,
                        artId = artId
                    )
                }
            )
        }
}
