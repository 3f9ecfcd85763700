/*
 * Builds the holder for one row of the book card list by matching an integer view type against the
 * ordinal of each BookItemType constant, then pairing the chosen holder class with a layout
 * inflated into the given parent. Every holder receives the same delegate. Only the header holder
 * also receives the cover loading listener. Many holder classes share one layout, so the class
 * picked here, not the layout, is what tells rows apart. A view type that matches no branch gets a
 * holder wrapping a bare View, so the list still gets a holder instead of an exception.
 */
package ru.calvovel.android.ui.bookcard.book.adapter

import android.view.View
import android.view.ViewGroup
import ru.calvovel.android.R
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.ui.bookcard.book.adapter.holders.BookAdditionalMaterialsHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.BookBuyAndListenDefaultHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.BookBuyAndReadDefaultHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.BookBuyDraftDefaultHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.BookCheckingHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.BookDetailOfferHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.BookDownloadHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.BookDownloadingHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.BookListenFreeHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.BookListenHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.BookListeningHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.BookReadFreeHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.BookReadHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.BookSubscribeOnPodcastHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.BookUnavailableHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.belverex.BookGetByBelverexHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.belverex.BookThisAndMoreBooksHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemType
import ru.calvovel.android.ui.bookcard.book.adapter.holders.common.BookLoadingHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.common.BookReadFragmentPostponeHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.common.NoActionBookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.domain_subscription.BookBuyAndListenSubscriptionHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.domain_subscription.BookBuyAndReadSubscriptionHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.domain_subscription.BookBuyDraftSubscriptionHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.domain_subscription.BookReadByDomainSubscriptionHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.draftsoon.BookPreorderHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.draftsoon.BookPreorderedHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.draftsoon.BookReleaseDateHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.draftsoon.BookReleaseSoonHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.draftsoon.BookSubscribeOnDraftReleaseHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.draftsoon.BookSubscribeOnReleaseHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.draftsoon.BookSubscribedOnDraftReleaseHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.draftsoon.BookSubscribedOnReleaseHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.gift.BookFriendGiftSaleHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.gift.BookGetCollectionGiftHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.gift.BookGetFourBooksGiftHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.header.BookHeaderHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.library.BookBuyAndListenLibraryHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.library.BookBuyAndReadLibraryHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.library.BookBuyDraftLibraryHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.library.BookCancelLibraryRequestHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.library.BookGetCollectionGiftLibraryHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.library.BookGetFourBooksGiftLibraryHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.library.BookObtainLibraryHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.library.BookRequestLibraryHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.paybyclick.BookMegafonPayByClickHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.paybyclick.BookMegafonPayByClickTermsHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.paybyclick.BookOtherPayMethodsHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.placeholder.BookHeaderPlaceholderHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.tts.BookGetTtsBookHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.tts.BookTtsMessageBookHolder
import ru.calvovel.android.ui.bookcard.book.listeners.OnCoverLoadingListener

/**
 * Stateless singleton: a holder's class and layout depend only on the viewType passed in, and each
 * call inflates a fresh view. Nothing is cached or reused between calls, so it is safe to call
 * once per holder the list asks for.
 */
object BookItemHolderFactory {
    /**
     * Expects viewType to have been produced as some BookItemType constant's ordinal. Reordering
     * or inserting enum entries changes those integers. That stays consistent only while the side
     * that assigns view types also uses ordinal; if it used any other numbering, rows would
     * silently get the wrong holder or fall into the fallback. parent is used both as the
     * inflation parent and, in the fallback, as the source of the Context for the empty View.
     */
    fun createHolder(
        viewType: Int,
        parent: ViewGroup,
        delegate: BookItemsAdapter.Delegate,
        onCoverLoadingListener: OnCoverLoadingListener
    ): BookItemHolder {
        // Each enum constant has a distinct ordinal, so at most one branch can match and the order
        // of branches does not affect the result. A viewType equal to
        // BookItemType.LOADING.ordinal, for example, skips the placeholder branch and stops at the
        // loading branch. A constant with no branch here, or an integer outside the enum's range,
        // reaches the else branch. That branch builds NoActionBookItemHolder over a new empty
        // View, which has no layout content to bind.
        return when (viewType) {
            // The header placeholder has its own layout and, unlike the real header below, is
            // built without the cover loading listener.
            BookItemType.HEADER_PLACEHOLDER.ordinal -> BookHeaderPlaceholderHolder(
                delegate,
                parent.inflate(R.layout.item_book_header_placeholder)
            )
            // Loading row uses a common holder with a dedicated layout. Its content comes from
            // that layout plus whatever the holder binds.
            BookItemType.LOADING.ordinal -> {
                BookLoadingHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_loading)
                )
            }
            // The two text-to-speech rows, a message and a gift offer, each inflate their own
            // layout.
            BookItemType.TTS_MESSAGE.ordinal -> {
                BookTtsMessageBookHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_tts_message)
                )
            }
            BookItemType.GET_TTS_GIFT.ordinal -> {
                BookGetTtsBookHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_get_tts_book)
                )
            }
            // Holders from the belverex package. Each has its own layout, so changing either
            // layout affects only that row.
            BookItemType.GET_BY_BELVEREX.ordinal -> {
                BookGetByBelverexHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_get_by_belverex)
                )
            }
            BookItemType.THIS_AND_MORE_BOOKS.ordinal -> {
                BookThisAndMoreBooksHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_this_and_more_books)
                )
            }
            // The only branch that passes onCoverLoadingListener, and it passes it first, ahead of
            // the delegate. A new holder that needs cover loading callbacks must be wired the same
            // way, because no other branch forwards the listener.
            BookItemType.HEADER.ordinal -> {
                BookHeaderHolder(
                    onCoverLoadingListener,
                    delegate,
                    parent.inflate(R.layout.item_book_header)
                )
            }
            // First of nine branches that inflate item_book_buy: the three default variants here,
            // three library variants and three subscription variants further down. An id removed
            // from that layout must still be handled by every one of those nine holders.
            BookItemType.BUY_AND_READ_DEFAULT.ordinal -> {
                BookBuyAndReadDefaultHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_buy)
                )
            }
            BookItemType.BUY_AND_LISTEN_DEFAULT.ordinal -> {
                BookBuyAndListenDefaultHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_buy)
                )
            }
            // BUY_DRAFT maps to the holder named as the default draft variant. Its library and
            // subscription counterparts are separate enum constants with their own branches below.
            BookItemType.BUY_DRAFT.ordinal -> {
                BookBuyDraftDefaultHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_buy)
                )
            }
            // Preorder and preordered states use two different layouts, so the before and after
            // views can differ in structure, not just in bound data.
            BookItemType.PREORDER.ordinal -> {
                BookPreorderHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_preorder)
                )
            }
            BookItemType.PREORDERED.ordinal -> {
                BookPreorderedHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_preordered)
                )
            }
            // The release subscription rows come in pairs of an action state and a done state
            // (subscribe and subscribed), each pair split by regular release and draft release.
            // All four have separate layouts.
            BookItemType.SUBSCRIBE_ON_RELEASE.ordinal -> {
                BookSubscribeOnReleaseHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_subscribe_on_release)
                )
            }
            // The podcast subscription row sits among the release rows but comes from the base
            // holders package and has its own layout.
            BookItemType.SUBSCRIBE_ON_PODCAST.ordinal -> {
                BookSubscribeOnPodcastHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_subscribe_on_podcast)
                )
            }
            BookItemType.SUBSCRIBED_ON_RELEASE.ordinal -> {
                BookSubscribedOnReleaseHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_subscribed_on_release)
                )
            }
            BookItemType.SUBSCRIBE_ON_DRAFT_RELEASE.ordinal -> {
                BookSubscribeOnDraftReleaseHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_subscribe_on_draft_release)
                )
            }
            BookItemType.SUBSCRIBED_ON_DRAFT_RELEASE.ordinal -> {
                BookSubscribedOnDraftReleaseHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_subscribed_on_draft_release)
                )
            }
            // RELEASE_DATE and RELEASE_SOON both inflate item_book_release_date. They differ only
            // in the holder class that binds it, so that layout must contain every view either
            // holder touches.
            BookItemType.RELEASE_DATE.ordinal -> {
                BookReleaseDateHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_release_date)
                )
            }
            BookItemType.RELEASE_SOON.ordinal -> {
                BookReleaseSoonHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_release_date)
                )
            }
            // Reading through a domain subscription has its own layout, unlike the purchase rows
            // in the same domain_subscription package, which reuse item_book_buy.
            BookItemType.READ_BY_DOMAIN_SUBSCRIPTION.ordinal -> {
                BookReadByDomainSubscriptionHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_read_by_domain_subscription)
                )
            }
            // The library purchase variants reuse item_book_buy, like the default variants above.
            // Only the holder class, and therefore how it binds and reacts through the delegate,
            // differs.
            BookItemType.BUY_DRAFT_LIBRARY.ordinal -> {
                BookBuyDraftLibraryHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_buy)
                )
            }
            BookItemType.BUY_AND_READ_LIBRARY.ordinal -> {
                BookBuyAndReadLibraryHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_buy)
                )
            }
            BookItemType.BUY_AND_LISTEN_LIBRARY.ordinal -> {
                BookBuyAndListenLibraryHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_buy)
                )
            }
            // The subscription purchase variants also reuse item_book_buy, which completes the
            // nine branches that share it.
            BookItemType.BUY_DRAFT_SUBSCRIPTION.ordinal -> {
                BookBuyDraftSubscriptionHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_buy)
                )
            }
            BookItemType.BUY_AND_READ_SUBSCRIPTION.ordinal -> {
                BookBuyAndReadSubscriptionHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_buy)
                )
            }
            BookItemType.BUY_AND_LISTEN_SUBSCRIPTION.ordinal -> {
                BookBuyAndListenSubscriptionHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_buy)
                )
            }
            // The postponed fragment-read row comes from the common holders package with a
            // dedicated layout.
            BookItemType.FRAGMENT_POSTPONE.ordinal -> {
                BookReadFragmentPostponeHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_read_fragment_postpone)
                )
            }
            BookItemType.UNAVAILABLE.ordinal -> {
                BookUnavailableHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_unavailable)
                )
            }
            // Gift offers: the four-books and collection gifts each have a layout shared with
            // their library counterparts two branches below. The plain and library classes
            // therefore bind the same view structure.
            BookItemType.GET_FOUR_BOOKS_GIFT.ordinal -> {
                BookGetFourBooksGiftHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_get_four_books_gift)
                )
            }
            BookItemType.GET_COLLECTIONS_GIFT.ordinal -> {
                BookGetCollectionGiftHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_get_collection_gift)
                )
            }
            // Library gift variants. They come from the library package but inflate the same
            // layouts as the plain gift holders above.
            BookItemType.GET_FOUR_BOOKS_GIFT_LIBRARY.ordinal -> {
                BookGetFourBooksGiftLibraryHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_get_four_books_gift)
                )
            }
            BookItemType.GET_COLLECTIONS_GIFT_LIBRARY.ordinal -> {
                BookGetCollectionGiftLibraryHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_get_collection_gift)
                )
            }
            // LIBRARY_OBTAIN, LIBRARY_REQUEST and LIBRARY_REQUEST_CANCEL all inflate
            // item_book_request. Obtaining, requesting and cancelling are told apart only by the
            // holder class.
            BookItemType.LIBRARY_OBTAIN.ordinal -> {
                BookObtainLibraryHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_request)
                )
            }
            BookItemType.LIBRARY_REQUEST.ordinal -> {
                BookRequestLibraryHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_request)
                )
            }
            BookItemType.LIBRARY_REQUEST_CANCEL.ordinal -> {
                BookCancelLibraryRequestHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_request)
                )
            }
            // LISTEN, LISTEN_FREE and LISTENING share item_book_listen, so a change to that layout
            // reaches all three listen states.
            BookItemType.LISTEN.ordinal -> {
                BookListenHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_listen)
                )
            }
            BookItemType.LISTEN_FREE.ordinal -> {
                BookListenFreeHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_listen)
                )
            }
            BookItemType.LISTENING.ordinal -> {
                BookListeningHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_listen)
                )
            }
            // READ and READ_FREE share item_book_read in the same way the listen states share
            // their layout.
            BookItemType.READ.ordinal -> {
                BookReadHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_read)
                )
            }
            BookItemType.READ_FREE.ordinal -> {
                BookReadFreeHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_read)
                )
            }
            // Additional materials has a dedicated layout and a holder from the base holders
            // package.
            BookItemType.ADDITIONAL_MATERIALS.ordinal -> {
                BookAdditionalMaterialsHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_additional_materials)
                )
            }
            // The three pay-by-click rows (terms, the pay-by-click action and other payment
            // methods) each inflate a separate layout. They can be laid out independently, unlike
            // the purchase rows that share item_book_buy.
            BookItemType.MEGAFON_PAY_BY_CLICK_TERMS.ordinal -> {
                BookMegafonPayByClickTermsHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_megafon_pay_by_click_terms)
                )
            }
            BookItemType.MEGAFON_PAY_BY_CLICK.ordinal -> {
                BookMegafonPayByClickHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_megafon_pay_by_click)
                )
            }
            BookItemType.OTHER_PAY_METHODS.ordinal -> {
                BookOtherPayMethodsHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_other_pay_methods)
                )
            }
            // DOWNLOADING and DOWNLOAD share item_book_download. The in-progress and idle download
            // states differ only in the holder that binds the layout.
            BookItemType.DOWNLOADING.ordinal -> {
                BookDownloadingHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_download)
                )
            }
            BookItemType.DOWNLOAD.ordinal -> {
                BookDownloadHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_download)
                )
            }
            // Detail offer and checking rows each have a single dedicated layout and holder.
            BookItemType.DETAIL_OFFER.ordinal -> {
                BookDetailOfferHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_detail_offer)
                )
            }
            BookItemType.CHECKING.ordinal -> {
                BookCheckingHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_checking)
                )
            }
            // Last explicit branch. Any BookItemType constant added to the enum without a matching
            // branch here falls through to the fallback. The fallback holder wraps a bare View, so
            // it has no layout content to bind.
            BookItemType.GIFT_SALE.ordinal -> {
                BookFriendGiftSaleHolder(
                    delegate,
                    parent.inflate(R.layout.item_book_friend_gift_sale)
                )
            }
            else -> NoActionBookItemHolder(delegate, View(parent.context))
        }
    }
}
