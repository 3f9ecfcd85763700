/*
 * Reports a book-card book list to analytics once per block type for the life of this instance.
 * invoke drops calls without a block or main book and picks a request URL for the block type. It
 * hands that URL to sendBlockViewEvent, which uses it only to look up the recommendation model
 * version. sendBlockViewEvent then sends the book ids and promo flags through homepageAnalytic and
 * records the type in sentBlockTypes.
 */
package ru.calvovel.android.bookcard.domain.analytics

import ru.calvovel.android.bookcard.domain.BookItem
import ru.calvovel.android.bookcard.domain.BooksContainerItem
import ru.calvovel.android.bookcard.domain.model.BooksContainerType
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.booleansToOneAndZeroSingleString
import ru.calvovel.android.foundation.booklist.domain.ContentBasedSimilarBooksUrl
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetUrlForAuthorsOtherBooksUseCase
import ru.calvovel.android.foundation.booklist.domain.GetUrlForSimilarBooksUseCase
import ru.calvovel.android.foundation.booklist.domain.model.ArtGroupDomain
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic

/**
 * The method is used for tracking when user views any books lists, such are similar, author's other books, etc
 * The event is sent only once for each block type
 */
class SendBlockViewEventScenario(
    private val getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
    private val homepageAnalytic: HomepageAnalytic,
    private val getUrlForSimilarBooksUseCase: GetUrlForSimilarBooksUseCase,
    private val getUrlForAuthorsOtherBooksUseCase: GetUrlForAuthorsOtherBooksUseCase
) {
    /**
     * Block types already reported by this instance; it is only added to and never cleared, so the
     * once-per-type rule lasts as long as the instance.
     */
    private val sentBlockTypes: MutableSet<BooksContainerType> = mutableSetOf()

    private suspend fun sendBlockViewEvent(
        item: BooksContainerItem,
        url: String,
        hubId: Long,
    ) {
        // Returning here also skips the model-version lookup, so a repeated view costs nothing.
        if (sentBlockTypes.contains(item.type)) {
            return
        }
        // The URL serves only as the key for this lookup. A null result turns both model fields
        // below into empty strings rather than blocking the event.
        val recommendationModelVersionDomain = getRecommendationsModelVersionUseCase(url)
        val blockName = item.type.analyticsBlockName
        val blockTitle = item.title
        // A block with no books gives an empty string. Ids 5, 7 and 9 give "5,7,9".
        val books = item.books.joinToString(separator = ",") { it.id().toString() }
        val source = SourceInternal.BookCard()
        val modelVersion = recommendationModelVersionDomain?.modelVersionTag.orEmpty()
        val modelVersionTag = recommendationModelVersionDomain?.modelVersionName.orEmpty()
        // "1" for books without a zero promo id, "0" otherwise
        val blockContent = item.books.map { book ->
            ((book as? BookItem)?.bookInfo?.castToMiniBookDomain()?.promoData?.promoId ?: 0) != 0
        }.booleansToOneAndZeroSingleString()
        homepageAnalytic.sendBookCardBlockViewEvent(
            blockName = blockName,
            blockTitle = blockTitle,
            ids = books,
            sourceInternal = source,
            responseModelTag = modelVersion,
            responseModelName = modelVersionTag,
            isPromoValues = blockContent,
            mainBookId = hubId,
        )
        // The type is recorded only after the send call returns. If the call throws, the type
        // stays unrecorded and a later view can report it again.
        sentBlockTypes.add(item.type)
    }

    @Suppress("LongMethod")
    suspend operator fun invoke(
        item: BooksContainerItem?,
        mainBook: DetailedBookDomain?,
    ) {
        // A missing block or main book sends nothing and marks nothing.
        if (mainBook == null || item == null) {
            return
        }
        when (item.type) {
            BooksContainerType.SIMILAR_ARTS -> {
                // The podcast flag selects the art group, and the limit is 10, so a podcast and a
                // regular book give different lookup URLs for the same hubId.
                val artListUrl = ArtListUrlData.SimilarArtsUrl(
                    bookId = mainBook.hubId,
                    artGroup = if (mainBook.isPodcast) {
                        ArtGroupDomain.PODCAST.code
                    } else {
                        ArtGroupDomain.All.code
                    },
                    limit = 10,
                )
                sendBlockViewEvent(
                    item = item,
                    url = getUrlForSimilarBooksUseCase(artListUrl),
                    hubId = mainBook.hubId,
                )
            }

            BooksContainerType.AUTHOR_OTHERS_BOOKS -> {
                // A main book with no first author sends no event. The type also stays unmarked,
                // so a later call with an author can still report it.
                mainBook.firstAuthor?.let {
                    sendBlockViewEvent(
                        item = item,
                        url = getUrlForAuthorsOtherBooksUseCase(
                            authorId = it.id.toString(),
                            limit = 10,
                        ),
                        hubId = mainBook.hubId,
                    )
                }
            }

            // The content-based URL is built directly from hubId with limit 10, with no use case
            // involved.
            BooksContainerType.SIMILAR_ARTS_CONTENT_BASED -> {
                sendBlockViewEvent(
                    item = item,
                    url = ContentBasedSimilarBooksUrl.from(bookId = mainBook.hubId, 10),
                    hubId = mainBook.hubId,
                )
            }

            // These types never send an event and are never added to sentBlockTypes.
            BooksContainerType.BOOK_SEQUENCE,
            BooksContainerType.ADVERTISING_SIMILAR_ARTS -> Unit
        }
    }
}
