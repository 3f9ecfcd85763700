/*
 * Loads a webtoon's chapters: the companion formats the chapters URL, and invoke sends it to the
 * repository and returns the right value of the result, or null.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

class GetWebtoonChaptersUseCase(
    private val artListFoundationRepository: ArtListFoundationRepository
){
    suspend operator fun invoke(
        webtoonId: Long,
        limit: Int = WEBTOON_CHAPTERS_TO_REQUEST,
        order: ArtsOrderDomain? = ArtsOrderDomain.ASCENDING
    ): List<BookInfoDomain>? {
        // An explicit null order also becomes ASCENDING. For example, id 7 with the defaults gives
        // /api/webtoons/7/chapters?limit=8, with ASCENDING's query value as o.
        val chaptersUrl = getWebtoonChaptersUrl(webtoonId, limit, order ?: ArtsOrderDomain.ASCENDING)
        return artListFoundationRepository.loadBooks(chaptersUrl).rightOrNull()
    }

    companion object {
        const val WEBTOON_CHAPTERS_TO_REQUEST = 8

        fun getWebtoonChaptersUrl(webtoonId: Long, limit: Int, order: ArtsOrderDomain): String{
            return "/api/webtoons/${webtoonId}/chapters?limit=${limit}&o=${order.queryValue}"
        }
    }
}
