package ru.calvovel.android.webtoon.domain.usecase

import android.graphics.Bitmap
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.artfiles.domain.link.GetArtFilesLinkUseCase
import ru.calvovel.android.commons.image.ImageLoadFailure
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.artfiles.ArtTypeForLinkDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.webtoon.domain.model.WebtoonImageRequest

/**
 * Loads a webtoon chapter image: downloaded local copy first, dynamic-url download when it is
 * enabled, legacy url otherwise. A 404/410 on the dynamic url triggers one refresh-and-retry
 * through [WebtoonImageRequest].
 */
class LoadWebtoonImageScenario(
    private val imageManager: ImageManager,
    private val getArtFilesLinkUseCase: GetArtFilesLinkUseCase,
    private val isDynamicImageUrlEnabledUseCase: IsDynamicImageUrlEnabledUseCase,
    private val getImagesFromLocalStorageUseCase: GetImagesFromLocalStorageUseCase,
    private val getWebtoonSessionManifestsUseCase: GetWebtoonManifestUseCase,
    private val getDownloadedWebtoonImagePathUseCase: GetDownloadedWebtoonImagePathUseCase,
) {

    /**
     * A local copy always wins; the dynamic-url flag is consulted only when nothing is downloaded,
     * and a null from the local read also falls through to the network.
     */
    suspend operator fun invoke(request: WebtoonImageRequest): Bitmap? {
        return getCachedBitmap(request)
            ?: if (isDynamicImageUrlEnabledUseCase()) getBitmapByDynamicUrl(request)
               else getBitmapByLegacyUrl(request.legacyUrl)
    }

    private suspend fun getBitmapByLegacyUrl(url: String): Bitmap? =
        imageManager.loadSyncAsBitmap(url)

    private suspend fun getCachedBitmap(request: WebtoonImageRequest): Bitmap? {
        // No downloaded path for this image and chapter means no local copy, so the caller goes to
        // the network.
        val cachedPath = getDownloadedWebtoonImagePathUseCase(request.imageId, request.chapterId)
            ?: return null
        return getImagesFromLocalStorageUseCase(cachedPath, request.chapterId)
    }

    /**
     * Downloads the image via its dynamic URL. On 404/410 refreshes the link exactly once
     * before re-downloading.
     */
    private suspend fun getBitmapByDynamicUrl(request: WebtoonImageRequest): Bitmap? {
        // Reuses a url already resolved for this request, so a retry skips the manifest lookup.
        val url = resolveImageDynamicUrl(request, allowRefresh = false) ?: return null
        when (val result = imageManager.loadSyncAsBitmapEither(url)) {
            null -> return null
            is Either.Right -> return result.value
            is Either.Left -> {
                // Failures that are not HTTP errors give a null code and end here without a
                // refresh.
                val code = (result.value as? ImageLoadFailure.HttpError)?.code
                // Only 404 and 410 suggest the link itself went stale; other errors return null
                // rather than retry.
                if (code != 404 && code != 410) return null
            }
        }
        // The retry uses the plain load, so a second 404/410 returns null and never loops.
        val refreshed = resolveImageDynamicUrl(request, allowRefresh = true) ?: return null
        return imageManager.loadSyncAsBitmap(refreshed)
    }

    /**
     * Resolves the request's dynamic URL from the chapter manifest. Serialized per-request
     * via [WebtoonImageRequest.mutex] and keyed by [WebtoonImageRequest.lastRequestedDynamicUrl]
     * so concurrent callers share one in-flight lookup and reuse a result a peer already fetched.
     */
    suspend fun resolveImageDynamicUrl(request: WebtoonImageRequest, allowRefresh: Boolean): String? =
        request.mutex.withLock {
            // Runs the lookup when nothing is cached or a refresh is forced; otherwise the cached
            // url is returned unchanged.
            if (request.lastRequestedDynamicUrl == null || allowRefresh) {
                // Clears the old url first so a failed lookup leaves null rather than the stale
                // link.
                request.lastRequestedDynamicUrl = null
                request.lastRequestedDynamicUrl = getImageDynamicUrl(request)
            }
            request.lastRequestedDynamicUrl
        }

    suspend fun getImageDynamicUrl(request: WebtoonImageRequest): String? {
        val manifest = getWebtoonSessionManifestsUseCase(
            request.artId, request.artFileId, request.isTrial,
        ) ?: return null
        // An image id missing from the manifest yields null, as does a failed link lookup below.
        val filename = manifest[request.imageId]?.filename ?: return null
        return getArtFilesLinkUseCase(
            request.artId,
            request.artFileId,
            request.isTrial,
            ArtTypeForLinkDomain.WEBTOON_CHAPTER,
            filename,
        ).rightOrNull()?.link
    }
}
