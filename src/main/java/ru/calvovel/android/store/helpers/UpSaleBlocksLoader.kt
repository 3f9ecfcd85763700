/*
 * Builds the upsell screen's book-list blocks, keyed by content type. Blocks backed by local data
 * are built synchronously. Author and similar-book lists are fetched in an IO coroutine and passed
 * to a callback as one map after both requests finish. cancelLoading stops pending fetches but
 * keeps the scope usable for later loadBlocks calls.
 */
package ru.calvovel.android.store.helpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ru.calvovel.android.ralvifen.BookRepositoryProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.foundation.booklist.domain.GetAuthorBooksScenario
import ru.calvovel.android.foundation.booklist.domain.GetSimilarBooksFoundationUseCase
import ru.calvovel.android.foundation.booklist.domain.model.ArtGroupDomain
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.data.UpSaleData
import ru.calvovel.android.store.data.UpsellContentType
import ru.calvovel.android.ui.fragments.booklists.toMiniBookDomain
import kotlin.math.min

class UpSaleBlocksLoader(
        private val getAuthorBooksScenario: GetAuthorBooksScenario,
        private val artSliderItemMapper: ArtSliderItemMapper,
        private val getSimilarBooksFoundationUseCase: GetSimilarBooksFoundationUseCase) {

    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    fun cancelLoading() {
        scope.coroutineContext.cancelChildren()
    }

    fun getLocalBookBlocks(upsaleData: UpSaleData): MutableMap<UpsellContentType, MainBlock> {
        val map: MutableMap<UpsellContentType, MainBlock> = mutableMapOf()
        // Caps each list at 16; for example, 20 postponed books give 16 tiles, and 5 give 5.
        val booksCount = 16
        if (upsaleData.showPostponedBooks) {
            // A null repository value becomes an empty list, which produces a block that is
            // neither valid nor an error.
            val postponedBooks = BookRepositoryProvider.postponedBooks.books.value.orEmpty()
            map[UpsellContentType.UPSALE_POSTPONED_BOOKS] = MainBlock.BookList(
                    storeType = UpsellContentType.UPSALE_POSTPONED_BOOKS,
                    books = artSliderItemMapper.map(postponedBooks.subList(0, min(booksCount, postponedBooks.size)).toMutableList()).toMutableList(),
                    foundationRepository = BookRepositoryProvider.postponedBooks
            )
        }
        if (upsaleData.showMyBooks) {
            // Without not-read books, no my-books entry is added at all.
            upsaleData.notReadBooks?.let {
                map[UpsellContentType.UPSALE_MY_BOOKS] = MainBlock.BookList(
                        storeType = UpsellContentType.UPSALE_MY_BOOKS,
                        books = artSliderItemMapper.map(it.toMutableList().subList(0, min(booksCount, it.size)).map { book -> book.toMiniBookDomain() }).toMutableList()
                )
            }
        }
        return map
    }

    /**
     * The callback runs on an IO thread. It is skipped if either request throws, because nothing
     * here catches exceptions.
     */
    fun loadBlocks(upsaleData: UpSaleData, completeListener: (Map<UpsellContentType, MainBlock>) -> Unit) {
        scope.launch {
            val map: MutableMap<UpsellContentType, MainBlock> = mutableMapOf()
            val booksCount = 16

            if (upsaleData.showAuthorBooks && upsaleData.currentBookAuthorId != null) {
                // Asks for 16 books and then drops the current one, so 15 remain if the author's
                // list included it.
                val books = getAuthorBooksScenario.invoke(upsaleData.currentBookAuthorId, booksCount)
                        ?.filterNot { it.hubId == upsaleData.currentBookId }
                // A null result stays a null list, which the block reports as an error.
                map[UpsellContentType.UPSALE_AUTHOR_BOOKS] = MainBlock.BookList(
                        storeType = UpsellContentType.UPSALE_AUTHOR_BOOKS,
                        books = books?.let { artSliderItemMapper.map(it).toMutableList() }
                )
            }
            if (upsaleData.showRelatedBooks) {
                val books = getSimilarBooksFoundationUseCase.invoke(ArtListUrlData.SimilarArtsUrl(upsaleData.currentBookId,
                        artGroup = ArtGroupDomain.All.code, limit = booksCount))
                map[UpsellContentType.UPSALE_RELATED_BOOKS] = MainBlock.BookList(
                        storeType = UpsellContentType.UPSALE_RELATED_BOOKS,
                        books = books?.let { artSliderItemMapper.map(it).toMutableList() }
                )
            }
            // Only types whose flags were set appear, so the map may be empty.
            completeListener(map)
        }
    }

}
