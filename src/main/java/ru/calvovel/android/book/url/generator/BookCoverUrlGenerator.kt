/*
 * Builds cover addresses for a hub id: it asks ResourceUrlGenerator for the WebP image URL and
 * pairs it with its JPG conversion in one ArtCover.
 */
package ru.calvovel.android.book.url.generator

import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.webpToJpg

class BookCoverUrlGenerator(
    private val resourceUrlGenerator: ResourceUrlGenerator
) {

    /**
     * Uses the high-quality size suffix, so the path segment becomes cover_max1500 instead of the
     * default cover_330.
     */
    fun generateHighQualityImageUrl(hubId: Long): ArtCover = generateResourceUrl(hubId, IMAGE_RESOURCE_HIGH_QUALITY_SIZE)

    fun generateResourceUrl(hubId: Long, quality: String? = null): ArtCover {
        val webpUrl = resourceUrlGenerator.generateResourceUrl(
            hubId = hubId,
            bookResource = BookResource.IMAGE,
            quality = quality,
        )
        return ArtCover(coverUrlWebp = webpUrl, coverUrlJpg = webpUrl.webpToJpg())
    }
}
