/*
 * Serves artfile links and manifests, and reports which formats have artfiles switched on
 * according to remote config. Both fetch methods turn the requested art type into an optional file
 * extension, then hand off to the remote data source. getLink makes a single call. getManifest
 * chains two calls: the first fetches the manifest's URL, the second fetches the manifest itself.
 * It adds the two request durations together and keys the items by id. If the first request fails,
 * the second is not made.
 */
package ru.calvovel.android.artfiles.data.link

import ru.calvovel.android.artfiles.data.ArtFilesRemoteDataSource
import ru.calvovel.android.artfiles.domain.ArtFileManifestDomain
import ru.calvovel.android.artfiles.domain.ArtFileManifestDomainItem
import ru.calvovel.android.artfiles.domain.link.ArtFileLink
import ru.calvovel.android.artfiles.domain.link.ArtFilesLinkRepository
import ru.calvovel.android.core.models.artfiles.ArtTypeForLinkDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.remoteconfig.RemoteConfig

class ArtFilesLinkRepositoryImpl(
    private val artFilesRemoteDataSource: ArtFilesRemoteDataSource,
    private val remoteConfig: RemoteConfig
) : ArtFilesLinkRepository {
    /**
     * Each flag is read from remote config on its first access and then cached for the life of
     * this instance, so later config updates do not reach an existing repository.
     */
    private val epubEnabled by lazy {
        remoteConfig.getBoolean("isEpubArtfilesEnabled")
    }

    private val pdfEnabled by lazy {
        remoteConfig.getBoolean("isPdfArtfilesEnabled")
    }

    private val fb3Enabled by lazy {
        remoteConfig.getBoolean("isFb3ArtfilesEnabled")
    }

    private val audioEnabled by lazy {
        remoteConfig.getBoolean("is_artfiles_for_audio_enabled")
    }

    private val webtoonEnabled by lazy {
        remoteConfig.getBoolean("isWebtoonsArtfilesEnabled")
    }

    override fun isEnabledForEpub() : Boolean = epubEnabled

    override fun isEnabledForPDF() : Boolean = pdfEnabled

    override fun isEnabledForFb3() : Boolean = fb3Enabled

    override fun isEnabledForAudio() : Boolean = audioEnabled

    override fun isEnabledForWebtoon() : Boolean = webtoonEnabled

    override suspend fun getLink(
        artFileId: Long,
        timestamp: Long?,
        md5: String?,
        isTrial: Boolean,
        artTypeForLink: ArtTypeForLinkDomain,
        pageId: String?
    )
            : Either<NetworkFailure, ArtFileLink> {
        // Only FB3 and FB2_ZIP send an extension; every other type sends null. Because this when
        // is an expression with no else branch, a new enum constant will not compile until it is
        // placed here.
        val artFileType = when (artTypeForLink) {
            ArtTypeForLinkDomain.FB3 -> EXTENSION_FB3
            ArtTypeForLinkDomain.FB2_ZIP -> EXTENSION_FB2_ZIP
            ArtTypeForLinkDomain.PDF,
            ArtTypeForLinkDomain.EPUB,
            ArtTypeForLinkDomain.ANY_AUDIO,
            ArtTypeForLinkDomain.AUDIO_SERIAL,
            ArtTypeForLinkDomain.WEBTOON_CHAPTER -> null
        }

        return artFilesRemoteDataSource.getArtFileLink(
            artFileId = artFileId,
            timestamp = timestamp,
            md5 = md5,
            isTrial = isTrial,
            extension = artFileType,
            pageId = pageId
        )
    }

    override suspend fun getManifest(
        artFileId: Long,
        timestamp: Long?,
        md5: String?,
        isTrial: Boolean,
        artTypeForLink: ArtTypeForLinkDomain
    ): Either<NetworkFailure, ArtFileManifestDomain> {
        // This is the same mapping as in getLink, so any change to one should be mirrored in the
        // other.
        val type = when (artTypeForLink) {
            ArtTypeForLinkDomain.FB3 -> EXTENSION_FB3
            ArtTypeForLinkDomain.FB2_ZIP -> EXTENSION_FB2_ZIP
            ArtTypeForLinkDomain.PDF,
            ArtTypeForLinkDomain.EPUB,
            ArtTypeForLinkDomain.ANY_AUDIO,
            ArtTypeForLinkDomain.AUDIO_SERIAL,
            ArtTypeForLinkDomain.WEBTOON_CHAPTER -> null
        }
        // The link's duration is carried into the manifest step and added to that step's duration.
        // For example, if the steps report 120 and 80, the result holds 200.
        val result = artFilesRemoteDataSource.getArtFileManifestLink(
            artFileId, timestamp, md5, isTrial, type
        ).flatMap { (url, linkRequestDuration) ->
            artFilesRemoteDataSource.getArtFileManifest(url).map { (manifestList, manifestRequestDuration) ->
                manifestList to (manifestRequestDuration + linkRequestDuration)
            }
        }.map { (responseList, duration) ->
            val item = responseList
                .map { ArtFileManifestDomainItem(it.id, it.filename) }
                .associateBy { it.id }
            ArtFileManifestDomain(
                artFileId,
                item,
                duration
            )
        }

        return result
    }

    private companion object {
        /**
         * Extension strings sent to the data source for the two formats that pass one.
         */
        const val EXTENSION_FB2_ZIP = "fb2.zip"
        const val EXTENSION_FB3 = "fb3"
    }
}
