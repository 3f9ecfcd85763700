/*
 * Builds the database rows for one book's PDF files from the filtrator's result. The main PDF gets
 * chapter index 0, the trial fragment gets -1, and each additional material gets -2. Every row has
 * artId set to bookId. For example, a main PDF, a trial and two materials produce four rows with
 * indices 0, -1, -2, -2.
 */
package ru.calvovel.android.artfiles.data.pdf

import ru.calvovel.android.artfiles.data.CommonArtFileMapper
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookFilesDataFoundation

class ArtFilesResponsePdfMapper(
    private val artFilesResponsePdfFiltrator: ArtFilesResponsePdfFiltrator,
    private val commonArtFileMapper: CommonArtFileMapper
) {

    fun mapRemoteModelToDatabaseModel(bookId : Long, bookFilesDataFoundationList: List<BookFilesDataFoundation>) : List<ArtFileEntity> {
       return artFilesResponsePdfFiltrator.filter(bookFilesDataFoundationList).map { result ->
            mutableListOf<ArtFileEntity?>().apply {
                add(commonArtFileMapper.mapToDatabaseModel(result.pdfBookMediaWithGroupId, 0, bookId))
                // The trial row is skipped when the fragment or its bookMedia is null.
                result.pdfTrialFragmentBookMediaWithGroupId?.takeIf { it.bookMedia != null }?.let {
                    add(
                        commonArtFileMapper.mapToDatabaseModel(
                            it,
                            -1,
                            bookId
                        )
                    )
                }
                addAll(
                    result.pdfAdditionMaterialBookMediaList
                        ?.takeIf { it.bookMediaList != null }
                        ?.let { pdfAdditionMaterialBookMediaList ->
                            pdfAdditionMaterialBookMediaList.bookMediaList?.map {
                                // Additional materials are built directly rather than through
                                // commonArtFileMapper. A missing seconds value becomes 0L and a
                                // missing mimeType becomes an empty string.
                                ArtFileEntity(
                                    id = it.id,
                                    chapterIndex = -2,
                                    fileType = pdfAdditionMaterialBookMediaList.artFileTypeDomainModel,
                                    artId = bookId,
                                    sizeInBytes = it.size,
                                    durationInSeconds = it.seconds ?: 0L,
                                    fileName = it.fileName,
                                    mimeType = it.mimeType ?: ""
                                )
                            }
                        }.orEmpty())
            }.filterNotNull()
        }.getOrElse {
            // If the filtrator fails because there is no main PDF, no rows are produced at all,
            // not even for the trial or the materials.
            emptyList()
        }
    }
}
