/*
 * Turns a book's remote file groups into one entity per webtoon chapter archive, each carrying a
 * page count. The first group typed as a webtoon ZIP supplies the files, and only those with a ZIP
 * MIME type are kept. Each kept file is counted either from a fetched manifest or from the chapter
 * files the use case returns. A repository flag, checked again for every file, decides which of
 * the two is used.
 */
package ru.calvovel.android.artfiles.data.webtoon

import ru.calvovel.android.artfiles.data.BookMediaListWithGroupId
import ru.calvovel.android.artfiles.domain.link.ArtFilesLinkRepository
import ru.calvovel.android.artfiles.domain.link.GetArtFilesManifestUseCase
import ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.core.models.artfiles.ArtTypeForLinkDomain
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.network.foundation.models.books.card.BookFilesDataFoundation
import ru.calvovel.android.webtoon.domain.usecase.GetWebtoonChapterFilesByArtFilesIdUseCase

class ArtFilesResponseWebtoonChapterMapper(
        private val artFileTypeConverter: ArtFileTypeConverter,
        private val getWebtoonChapterFilesByArtFilesIdUseCase: GetWebtoonChapterFilesByArtFilesIdUseCase,
        private val artFilesLinkRepository: ArtFilesLinkRepository,
        private val getWebtoonManifestUseCase: GetArtFilesManifestUseCase,
    ) {

        /**
         * Files whose MIME type is null or any value not in this list fail the membership test and
         * are dropped.
         */
        private val zipMimeTypes = listOf("application/x-zip-compressed", "application/zip")

        suspend fun mapRemoteModelToDatabaseModel(
            bookId: Long,
            bookFilesDataFoundationList: List<BookFilesDataFoundation>,
        ): List<ArtFileEntity> {
            val targetArtFileType = ArtFileTypeDomainModel.WEBTOON_ZIP
            val result = bookFilesDataFoundationList.firstOrNull {
                targetArtFileType == artFileTypeConverter.fromStringToArtFileType(it.fileType)
            }?.files?.let { foundations ->
                BookMediaListWithGroupId(
                    bookMediaList = foundations.filter { it.mimeType in zipMimeTypes },
                    artFileTypeDomainModel = targetArtFileType
                )
            } ?: return emptyList()
            val result2: ArrayList<ArtFileEntity> = arrayListOf()

            // Indices count only the kept ZIP files, so files [zip, pdf, zip] become chapters 0
            // and 1. Each iteration suspends on its own lookup, so chapters are counted one after
            // another.
            result.bookMediaList.forEachIndexed() { index, bookMedia ->

                val filesCount = if(artFilesLinkRepository.isEnabledForWebtoon()) {
                    val artFilesManifest = getWebtoonManifestUseCase.invoke(
                        artId = bookId,
                        artFileId = bookMedia.id,
                        isTrial = result.artFileTypeDomainModel.isTrial(),
                        artTypeForLink =  ArtTypeForLinkDomain.WEBTOON_CHAPTER
                    )
                    // A failed manifest result or a null map counts as zero pages rather than
                    // aborting the whole mapping.
                    artFilesManifest.rightOrNull()?.manifestMap?.size?:0
                } else {
                    getWebtoonChapterFilesByArtFilesIdUseCase(fileId = bookMedia.id).size
                }
                result2.add(
                    element = ArtFileEntity(
                        id = bookMedia.id,
                        chapterIndex = index,
                        fileType = result.artFileTypeDomainModel,
                        artId = bookId,
                        sizeInBytes = bookMedia.size,
                        durationInSeconds = bookMedia.seconds ?: 0,
                        fileName = bookMedia.fileName,
                        mimeType = bookMedia.mimeType ?: "",
                        pages = filesCount
                    )
                )
            }
            // Entities come back in the same order as the filtered file list.
            return result2
        }
    }
