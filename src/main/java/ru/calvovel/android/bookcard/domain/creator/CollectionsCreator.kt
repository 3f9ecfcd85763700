/*
 * Builds the collections section of the book card. It is a subtitle row followed by one
 * collections item that holds a capped number of collection cards and, when there are more, an
 * entry that opens all of them. Null or empty input yields no section at all.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.collections.BookCardCollectionsAdapterItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.collections.CollectionAdapterItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.morebooks.MoreBooksItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.SubtitleRowItem
import ru.calvovel.android.collections.domain.models.CollectionItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class CollectionsCreator(private val resourceProvider: ResourceProvider) {

    fun create(
        bookInfo: BookInfoDomain,
        collections: List<CollectionItem>?
    ): List<DelegateAdapterItem> {
        // Returning here, before the subtitle is added, means a heading never appears without
        // collections under it.
        if (collections.isNullOrEmpty()) {
            return emptyList()
        }

        return buildList<DelegateAdapterItem> {
            add(SubtitleRowItem(R.string.book_card_coleections_with_this_book, null, null))
            add(
                BookCardCollectionsAdapterItem(
                    buildList<DelegateAdapterItem> {
                        // Example: 12 collections give the first 10 cards plus a MoreBooksItem,
                        // while exactly 10 give only the 10 cards.
                        addAll(
                            collections.take(DEFAULT_COLLECTIONS_COUNT_TO_SHOW).map { collection ->
                                CollectionAdapterItem(
                                    id = collection.id,
                                    imageUrl = collection.coverUrl,
                                    booksCount = collection.artsCount,
                                    title = collection.name,
                                    rubricName = collection.rubricName
                                )
                            })
                        if (collections.size > DEFAULT_COLLECTIONS_COUNT_TO_SHOW) {
                            add(
                                MoreBooksItem(
                                    resourceProvider.getString(R.string.book_card_open_all_collections),
                                    ActionType.OnOpenAllCollectionsClick("/api/arts/${bookInfo.hubId}/collections")
                                )
                            )
                        }
                    }
                )
            )
        }
    }

    companion object {
        /**
         * Caps the collection cards shown inline and sets the point past which the open-all entry
         * is added.
         */
        const val DEFAULT_COLLECTIONS_COUNT_TO_SHOW = 10
    }
}
