/*
 * Defines the messages the webtoon reducer receives as results. They cover one image loading or
 * failing, cached chapter data arriving, a bookmark to show, and a pair of chapter ids for the
 * upsell screen.
 */
package ru.calvovel.android.webtoon.core

import android.graphics.Bitmap
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.android.webtoon.domain.model.WebtoonImageRequest
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonItem

sealed class WebtoonDomainMsg : WebtoonMsg() {
    /**
     * The imageId is matched against WebtoonItem.id. The bitmap's width and height later set the
     * item's size ratio.
     */
    data class DataForWebtoonImageLoaded(
        val imageId: String,
        val bitmap: Bitmap,
        val request: WebtoonImageRequest
    ) : WebtoonDomainMsg()

    /**
     * The request is kept so that the failed item can store it in its error image.
     */
    data class DataForWebtoonImageFailed(
        val imageId: String,
        val request: WebtoonImageRequest
    ) : WebtoonDomainMsg()

    /**
     * The currentPage value is used both as the page to jump to and as the current page.
     */
    data class CachedDataForWebtoonLoaded(
        val images: List<WebtoonItem>,
        val chapterId: Long,
        val webtoonId: Long,
        val chapterTitle: String,
        val currentPage: Int
    ) : WebtoonDomainMsg()

    data class ShowAutoBookmarkDialog(
        val bookmark: WebtoonAutoBookmarkDomain
    ) : WebtoonDomainMsg()

    data class ShowWebtoonUpsellScreen(
        val nextChapterId: Long,
        val currentChapterId: Long,
    ) : WebtoonDomainMsg()
}
