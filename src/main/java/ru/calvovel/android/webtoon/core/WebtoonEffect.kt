/*
 * Defines a closed set of immutable request values, each carrying only the ids, page positions,
 * counters or items needed to act on it. Because the class is sealed, every subtype is declared
 * here, so a when over a WebtoonEffect can be exhaustive without an else branch.
 */
package ru.calvovel.android.webtoon.core

import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonImage
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonItem

sealed class WebtoonEffect {
    data class StartLoadDataForWebtoon(val webtoonId: Long, val chapterId: Long, val currentPage: Int) : WebtoonEffect()
    /**
     * Unlike StartLoadDataForWebtoon, this variant also carries an already built list of
     * WebtoonItem values.
     */
    data class StartLoadDataForWebtoonDynamic(val webtoonId: Long, val chapterId: Long, val currentPage: Int, val listOfImages: List<WebtoonItem>) : WebtoonEffect()

    data class SaveLastReadBook(val webtoonId: Long, val chapterId: Long) : WebtoonEffect()

    data class SaveScrollReport(
        val scrollCount: Int,
        val chapterId: Long,
        val maxPageIndex: Int,
        val totalPages: Int
    ) : WebtoonEffect()
    data class SaveReadReport(
        val quantityCount: Int,
        val chapterId: Long,
        val maxPageIndex: Int,
        val totalPages: Int
    ) : WebtoonEffect()

    data class SyncAutoBookmark(val chapterId: Long) : WebtoonEffect()
    data class RequestAutoBookmark(val chapterId: Long) : WebtoonEffect()
    data class ApplyAutoBookmark(val bookmark: WebtoonAutoBookmarkDomain) : WebtoonEffect()
    /**
     * Pairs the bookmark with the current page and page count, while ApplyAutoBookmark carries the
     * bookmark alone.
     */
    data class SkipAutoBookmark(
        val bookmark: WebtoonAutoBookmarkDomain,
        val page: Int,
        val pagesCount: Int,
        val chapterId: Long
    ) : WebtoonEffect()
    data class UpdateLocalAutoBookmark(
        val currentPage: Int,
        val pageCount: Int,
        val chapterId: Long
    ) : WebtoonEffect()
    data class MarkChapterAsRead(val webtoonId: Long, val chapterId: Long) : WebtoonEffect()
    /**
     * The list is typed to WebtoonImage.Error, so only images in that state can be passed.
     */
    data class RefreshPages(val listOfPages: List<WebtoonImage.Error>) : WebtoonEffect()
    data class SetWebtoonClosed(val webtoonId: Long) : WebtoonEffect()
    data class ShowUpsale(val chapterId: Long, val webtoonId: Long) : WebtoonEffect()
}
