/*
 * Mirrors the link use case but asks the repository for a manifest. A timestamp and md5 are
 * derived from the art id, then sent with the file id, trial flag and art type. No page id is
 * passed, and the repository's Either result is returned as is.
 */
package ru.calvovel.android.artfiles.domain.link

import ru.calvovel.android.artfiles.domain.ArtFileManifestDomain
import ru.calvovel.android.core.models.artfiles.ArtTypeForLinkDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.hashing.domain.GetMd5WithTimestampUseCase
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetArtFilesManifestUseCase(
    private val artFilesLinkRepository: ArtFilesLinkRepository,
    private val getMd5WithTimestampUseCase: GetMd5WithTimestampUseCase,
) {
    suspend operator fun invoke(
        artId: Long,
        artFileId: Long,
        isTrial: Boolean,
        artTypeForLink: ArtTypeForLinkDomain,
    ): Either<NetworkFailure, ArtFileManifestDomain> {
        // Must run before the repository call, because its timestamp and md5 are arguments to that
        // call.
        val result = getMd5WithTimestampUseCase(artId)
        val timestamp = result.timestamp
        val md5 = result.md5
        return artFilesLinkRepository.getManifest(
            artFileId = artFileId,
            timestamp = timestamp,
            md5 = md5,
            isTrial = isTrial,
            artTypeForLink = artTypeForLink,
        )
    }
}
