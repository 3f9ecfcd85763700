/*
 * Requests the first page of a webtoon's chapters by building a relative chapters path with limit
 * and order query parameters and passing it to the pagination repository with the CACHE and
 * Default policies. The method returns Unit, so loaded data is not handed back here.
 */
package ru.calvovel.android.foundation.booklist.domain

import android.net.Uri
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

class GetFirstPageOfWebtoonChapters(
    private val repository: ArtListPaginationFoundationRepository,
) {
    suspend operator fun invoke(
        webtoonId: Long,
        order: ArtsOrderDomain = ArtsOrderDomain.ASCENDING,
        limit: Int = WEBTOON_CHAPTERS_TO_REQUEST_PER_PAGE,
    ) {
        // For example, id 7 with the defaults gives /api/webtoons/7/chapters?limit=20&o= followed
        // by the order's query value.
        val startUrl = Uri.parse("/api/webtoons/$webtoonId/chapters").buildUpon()
            .appendQueryParameter("limit", limit.toString())
            .appendQueryParameter("o", order.queryValue)
            .build()
            .toString()
        repository.load(
            startUrl,
            CachePolicy.CACHE,
            SaveBookPolicy.Default
        )
    }

    companion object {
        const val WEBTOON_CHAPTERS_TO_REQUEST_PER_PAGE: Int = 20
    }
}
