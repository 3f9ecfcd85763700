package ru.calvovel.android.profile.domain

import ru.calvovel.android.book.url.generator.BookResource
import ru.calvovel.android.book.url.generator.ResourceUrlGenerator

/**
 * One of a genre's top books in the user's statistics; isMy is the server's "my" flag.
 */
data class TopArt(
    val aid: Long,
    val type: Int,
    val title: String,
    val isMy: Int,
) {
    /**
     * The default-size cover image of this book.
     */
    fun getCoverUrl(urlGenerator: ResourceUrlGenerator): String =
        urlGenerator.generateResourceUrl(hubId = aid, bookResource = BookResource.IMAGE, quality = null)
}
