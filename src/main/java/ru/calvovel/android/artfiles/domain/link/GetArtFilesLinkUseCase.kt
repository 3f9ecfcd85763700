/*
 * Fetches a file link in two steps. It first derives a timestamp and md5 from the art id, then
 * passes them to the repository with the file id, trial flag, art type and optional page id. The
 * repository's Either result is returned unchanged, so failures reach the caller as NetworkFailure
 * values.
 */
package ru.calvovel.android.artfiles.domain.link

import ru.calvovel.android.core.models.artfiles.ArtTypeForLinkDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.hashing.domain.GetMd5WithTimestampUseCase
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetArtFilesLinkUseCase(
    private val artFilesLinkRepository: ArtFilesLinkRepository,
    private val getMd5WithTimestampUseCase: GetMd5WithTimestampUseCase,
) {
    suspend operator fun invoke(
        artId: Long,
        artFileId: Long,
        isTrial: Boolean,
        artTypeForLink: ArtTypeForLinkDomain,
        pageId: String? = null,
    ): Either<NetworkFailure, ArtFileLink> {
        // Hashing is keyed by artId, while the repository receives artFileId, so the two ids play
        // different roles here.
        val result = getMd5WithTimestampUseCase(artId)
        val timestamp = result.timestamp
        val md5 = result.md5
        return artFilesLinkRepository.getLink(
            artFileId = artFileId,
            timestamp = timestamp,
            md5 = md5,
            isTrial = isTrial,
            artTypeForLink = artTypeForLink,
            pageId = pageId
        )
    }
}
