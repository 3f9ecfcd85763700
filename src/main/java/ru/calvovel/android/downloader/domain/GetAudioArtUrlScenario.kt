/*
 * Turns one audio file of a book into a playable link, choosing between a legacy URI builder and a
 * link request by a flag computed from the book. Both branches return an Either of the same shape,
 * so callers get an AudioUrlResolveException on the left and an ArtFileLink on the right whichever
 * route was taken.
 */
package ru.calvovel.android.downloader.domain

import ru.calvovel.android.artfiles.domain.link.ArtFileLink
import ru.calvovel.android.artfiles.domain.link.GetArtFilesLinkUseCase
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.artfiles.ArtTypeForLinkDomain
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.player.shared.exceptions.AudioUrlResolveException

class GetAudioArtUrlScenario(
    private val legacyGetAudioArtUrlUseCase: LegacyGetAudioArtUrlUseCase,
    private val isNeedToUseArtFileLinkUseCase: IsNeedToUseArtFileLinkUseCase,
    private val getArtFilesLinkUseCase: GetArtFilesLinkUseCase,
) {
    suspend operator fun invoke(
        bookInfo: BookInfoDomain,
        artFile: ArtFileDomainModel,
    ): Either<AudioUrlResolveException, ArtFileLink> {
        // Called with only the book, so the art file list argument falls back to its null default.
        val isNeedToUseArtFilesLink = isNeedToUseArtFileLinkUseCase.invoke(bookInfo)
        return when (isNeedToUseArtFilesLink) {
            // Legacy URIs need no link request, so the request duration is 0.
            false -> legacyGetAudioArtUrlUseCase(bookInfo, artFile).mapRight { uri ->
                ArtFileLink(link = uri.toString(), requestDurationMs = 0)
            }
            // Here the book's hubId is passed as artId and the file's id as artFileId.
            true -> getArtFilesLinkUseCase.invoke(
                artId = bookInfo.hubId,
                artFileId = artFile.id,
                isTrial = artFile.fileType.isTrial(),
                artTypeForLink = ArtTypeForLinkDomain.ANY_AUDIO
            )
                .mapLeft {
                    // Link request failures are wrapped so that both branches share one left type.
                    AudioUrlResolveException.FoundationFailure(failure = it)
                }
        }
    }
}
