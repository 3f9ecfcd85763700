/*
 * Decides whether a book's file should be fetched through the art files link service, based on the
 * link type derived from the book and on per-type switches in the repository. FB3 and FB2_ZIP
 * books also need a list containing a file typed for links, and a missing one is reported as a
 * non-fatal. Audio serials are always enabled and an unknown type never is. Each decision is
 * logged with the book's hubId.
 */
package ru.calvovel.android.downloader.domain

import ru.calvovel.android.artfiles.domain.link.ArtFilesLinkRepository
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.core.models.artfiles.ArtTypeForLinkDomain
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.logger.Logger

class IsNeedToUseArtFileLinkUseCase(
    private val artFilesLinkRepository: ArtFilesLinkRepository,
    private val logger: Logger,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
) {
    operator fun invoke(
        bookInfo: BookInfoDomain,
        artFilesListWrapper: ArtFileListWrapper? = null,
    ): Boolean {
        val artTypeForLinkDomain = ArtTypeForLinkDomain.create(bookInfo)
        val result = when(artTypeForLinkDomain) {
            ArtTypeForLinkDomain.PDF -> artFilesLinkRepository.isEnabledForPDF()
            ArtTypeForLinkDomain.EPUB -> artFilesLinkRepository.isEnabledForEpub()
            ArtTypeForLinkDomain.FB3, ArtTypeForLinkDomain.FB2_ZIP -> {
                if (artFilesLinkRepository.isEnabledForFb3()) {
                    // A link can only be used when the list holds an FB3 file meant for links
                    val invalidArtFile =
                        artFilesListWrapper?.allArtFiles.isNullOrEmpty() || artFilesListWrapper?.allArtFiles?.any { it.fileType == ArtFileTypeDomainModel.LOCAL_TYPE_FB3_FOR_LINK } == false
                    if (invalidArtFile) {
                        // The non-fatal is sent only while the FB3 switch is on, so a disabled
                        // switch returns false without any report.
                        sendNonFatalUseCase.invoke(
                            NonFatal.InvalidArtFileLink(
                                book = bookInfo.hubId,
                                source = NonFatal.InvalidArtFileLink.Source.INVALID_ART_FILE_FOR_FB3
                            )
                        )
                    }
                    !invalidArtFile
                } else {
                    false
                }
            }
            ArtTypeForLinkDomain.ANY_AUDIO -> artFilesLinkRepository.isEnabledForAudio()
            ArtTypeForLinkDomain.AUDIO_SERIAL -> true
            ArtTypeForLinkDomain.WEBTOON_CHAPTER -> artFilesLinkRepository.isEnabledForWebtoon()
            null -> false
        }

        logger.i("IsNeedToUseArtFileLink Result - $result : artId - ${bookInfo.hubId}")

        return result
    }
}
