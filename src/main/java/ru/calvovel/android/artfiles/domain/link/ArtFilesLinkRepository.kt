/*
 * Declares the data source that the link use cases depend on. It resolves either a file link or a
 * file manifest, and returns each as Either a NetworkFailure or the result. It also reports
 * per-format flags that callers read before choosing the link path. Both fetch methods take the
 * same timestamp, md5, trial flag and art type.
 */
package ru.calvovel.android.artfiles.domain.link

import ru.calvovel.android.artfiles.domain.ArtFileManifestDomain
import ru.calvovel.android.core.models.artfiles.ArtTypeForLinkDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface ArtFilesLinkRepository {
    /**
     * Timestamp and md5 are nullable, so implementations must accept requests without them; pageId
     * is null when omitted.
     */
    suspend fun getLink(
        artFileId: Long,
        timestamp: Long?,
        md5: String?,
        isTrial: Boolean,
        artTypeForLink: ArtTypeForLinkDomain,
        pageId: String? = null,
    ): Either<NetworkFailure, ArtFileLink>

    suspend fun getManifest(
        artFileId: Long,
        timestamp: Long?,
        md5: String?,
        isTrial: Boolean,
        artTypeForLink: ArtTypeForLinkDomain,
    ): Either<NetworkFailure, ArtFileManifestDomain>

    /**
     * These flags are plain synchronous functions, so they can be called outside a coroutine.
     */
    fun isEnabledForAudio(): Boolean

    fun isEnabledForPDF(): Boolean

    fun isEnabledForEpub(): Boolean

    fun isEnabledForFb3(): Boolean

    fun isEnabledForWebtoon(): Boolean
}
