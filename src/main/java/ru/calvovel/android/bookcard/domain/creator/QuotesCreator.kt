/*
 * Turns a book's quotes into the adapter items for the quotes block of the book card. Each quote
 * becomes a QuoteItem inside one QuotesContainerItem, and a MoreBooksItem leading to all quotes is
 * appended once eight or more quotes are given. A SubtitleRowItem is put in front of the
 * container. ResourceProvider supplies the localized labels, and the book's quoteCount drives both
 * the labels and the container total.
 */
package ru.calvovel.android.bookcard.domain.creator

import textutils.TextJoiner
import ru.calvovel.android.bookcard.domain.QuoteItem
import ru.calvovel.android.bookcard.domain.QuotesContainerItem
import ru.calvovel.android.bookcard.ext.toPresentationModel
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.morebooks.MoreBooksItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.SubtitleRowItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.network.foundation.models.quotes.Quote
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class QuotesCreator(
    private val resourceProvider: ResourceProvider
) {
    /**
     * Returns an empty list for null or empty quoteData, so the block is left out; otherwise the
     * result is the subtitle followed by the container. Every quote passed in is shown, because
     * nothing here caps the count.
     */
    fun create(bookInfo: DetailedBookDomain, quoteData: List<Quote>?): List<DelegateAdapterItem> {
        return if (quoteData.isNullOrEmpty()) {
            listOf()
        } else {
            mutableListOf<DelegateAdapterItem>().apply {
                val quotes = mutableListOf<DelegateAdapterItem>().apply {
                    quoteData.forEach { quote ->
                        add(
                            QuoteItem(
                                quoteId = quote.id,
                                quoteText = quote.quoteText,
                                likes = quote.likes,
                                dislikes = quote.dislikes,
                                quoteAuthorUrl = quote.userUrl,
                                currentUserReaction = quote.userReaction.toPresentationModel()
                            )
                        )
                    }
                    // Here this is the inner quotes list, not the result list. Example: ten quotes
                    // give ten QuoteItems plus the show-all item, while seven quotes give no
                    // show-all item.
                    if (this.size >= BOOKS_TO_SHOW_COUNT) {
                        add(
                            MoreBooksItem(
                                text = TextJoiner.join(
                                    resourceProvider.getString(R.string.book_card_watch_all, bookInfo.quoteCount),
                                    " ",
                                    resourceProvider.getPlurals(R.plurals.book_card_quotes, bookInfo.quoteCount),
                                ),
                                actionType = ActionType.OpenAllQuotesScreen(SourceInternal.BookCard())

                            )
                        )
                    }
                }
                // The result list is still empty here, so index 0 only makes the container the
                // first element until the subtitle is inserted before it.
                add(
                    index = 0,
                    QuotesContainerItem(
                        quotes = quotes,
                        totalQuotesCount = bookInfo.quoteCount
                    )
                )
                if (isNotEmpty()) {
                    add(
                        index = 0,
                        SubtitleRowItem(
                            titleResId = R.string.book_card_quotes_title,
                            allItemsCount = bookInfo.quoteCount,
                            rightButtonText = resourceProvider.getString(
                                if (bookInfo.quoteCount > 1){
                                    // With more than one quote the label that carries the count is
                                    // used; with zero or one quote the plain label is used.
                                    // quoteCount is passed as a format argument either way.
                                    R.string.book_card_all_items_with_count
                                } else {
                                    R.string.book_card_all
                                }, bookInfo.quoteCount),
                            actionType = ActionType.OpenAllQuotesScreen(SourceInternal.BookCard())
                        )
                    )
                }
            }
        }
    }

    companion object {
        private const val BOOKS_TO_SHOW_COUNT = 8
    }
}
