/*
 * Chooses the priority item in a book card's item list and builds the click listeners that act on
 * it. getPriorityItemListeners scans the list once and ranks each item by its type: read, listen,
 * free and gift items get 4, domain subscription 3, library 2, pay-by-click 1, purchase 0, and
 * anything else -1. It keeps the first index with the highest rank. It then maps the winning
 * item's type to a listener built around mainDelegate, or, for purchases, around the sticky-button
 * delegate. In the purchase case, subscription state and price can move the returned index to a
 * GetByBelverexBookItem.
 */
package ru.calvovel.android.ui.bookcard.book.services

import android.view.View

import ru.calvovel.android.ui.bookcard.book.adapter.holders.library.ObtainLibraryClickListener
import ru.calvovel.android.ui.bookcard.book.services.listeners.PurchaseClickListener
import ru.calvovel.android.ui.bookcard.book.services.listeners.PayByClickClickListener
import ru.calvovel.android.ui.bookcard.book.services.listeners.PreorderClickListener
import ru.calvovel.android.ui.bookcard.book.adapter.holders.library.RequestLibraryClickListener
import ru.calvovel.android.ui.bookcard.book.adapter.holders.listeners.ReadFreeClickListener
import ru.calvovel.android.ui.bookcard.book.services.listeners.ExpensivePurchaseClickListener
import ru.calvovel.android.ui.bookcard.book.services.listeners.DomainSubscriptionClickListener
import ru.calvovel.android.ui.bookcard.book.services.listeners.MegafonClickListener
import ru.calvovel.android.ui.bookcard.book.services.listeners.GiftClickListener
import ru.calvovel.android.ui.bookcard.book.services.listeners.SubscriptionPurchaseClickListener
import ru.calvovel.android.ui.bookcard.book.adapter.holders.listeners.ListenClickListener
import ru.calvovel.android.ui.bookcard.book.adapter.holders.listeners.ListenFreeClickListener
import ru.calvovel.android.ui.bookcard.book.adapter.holders.listeners.ReadClickListener

import ru.calvovel.android.core.analytics.BookCardAnalytics
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.subscription.data.LitresSubscriptionService
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.GetByBelverexBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.GetCollectionGiftBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.GetCollectionGiftLibraryBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.GetFourBooksGiftBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.GetFourBooksGiftLibraryBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ListenBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ListenFreeBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.MegafonPayByClickBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ObtainLibraryBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.PreorderBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.PurchaseBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReadBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReadByDomainSubscriptionBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReadFreeBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.RequestLibraryBookItem

/**
 * subscriptionService is consulted only when a purchase item wins and a GetByBelverexBookItem is
 * present in the list.
 */
class PriorityBookItemServiceImpl(
    val subscriptionService: LitresSubscriptionService,
    val appAnalytics: BookCardAnalytics,
) : PriorityBookItemService {
    override fun getPriorityItemListeners(
        bookMainInfo: BookMainInfo,
        list: List<BookItem>,
        delegate: BookItemsAdapter.StickyButtonDelegate,
        mainDelegate: BookItemsAdapter.Delegate
    ): PriorityBookItemInfo {
        // Starting at -1 lets any ranked item (priority 0 or more) beat the initial state, while
        // unranked items (-1) never do; an empty list leaves the index at -1 with both listeners
        // null.
        var selectedIndex = -1
        var selectedPriority = -1
        var selectedListener: View.OnClickListener? = null
        // additionalListener stays null except in the pay-by-click branch.
        var additionalListener: View.OnClickListener? = null
        // The first item with the highest priority wins; items without a priority are never selected
        list.forEachIndexed { index, item: BookItem ->
            val priority = when {
                (
                    item is ReadBookItem ||
                        item is ListenBookItem ||
                        item is ReadFreeBookItem ||
                        item is ListenFreeBookItem ||
                        item is GetFourBooksGiftBookItem ||
                        item is GetFourBooksGiftLibraryBookItem ||
                        item is GetCollectionGiftBookItem ||
                        item is GetCollectionGiftLibraryBookItem
                    ) -> 4
                // These tiers use the literals 4 and 3, while the lower tiers use the named
                // constants; the literals equal FREE_ITEM_PRIORITY and SUBSCRIPTION_PRIORITY.
                item is ReadByDomainSubscriptionBookItem -> 3
                (item is ObtainLibraryBookItem || item is RequestLibraryBookItem) -> LIBRARY_PRIORITY
                item is MegafonPayByClickBookItem -> PAY_BY_CLICK_PRIORITY
                item is PurchaseBookItem -> PURCHASE_PRIORITY
                else -> -1
            }
            // The strict comparison keeps the earliest item on ties: for example, priorities [0,
            // 2, 4, 4] select index 2, and [0, 2] select index 1.
            if (priority > selectedPriority) {
                selectedIndex = index
                selectedPriority = priority
            }
        }
        // This second pass looks only at the winner, and its type decides the listener; branches
        // are tested in order, so an item matching several types takes the first matching branch.
        if (selectedIndex >= 0) {
            val item = list[selectedIndex]
            when {
                item is ReadByDomainSubscriptionBookItem -> {
                    selectedListener = DomainSubscriptionClickListener(mainDelegate)
                }
                // One GiftClickListener serves all four gift types; the first boolean is true for
                // the collection gift types and the last is true for the four-books gift types.
                item is GetCollectionGiftBookItem ||
                    item is GetCollectionGiftLibraryBookItem ||
                    item is GetFourBooksGiftBookItem ||
                    item is GetFourBooksGiftLibraryBookItem -> {
                    selectedListener = GiftClickListener(
                        item is GetCollectionGiftBookItem || item is GetCollectionGiftLibraryBookItem,
                        mainDelegate,
                        item,
                        item is GetFourBooksGiftBookItem || item is GetFourBooksGiftLibraryBookItem,
                    )
                }
                // Request and obtain items rank the same as library items but get different
                // listeners.
                item is ObtainLibraryBookItem || item is RequestLibraryBookItem -> {
                    selectedListener = if (item is RequestLibraryBookItem) {
                        RequestLibraryClickListener(mainDelegate)
                    } else {
                        ObtainLibraryClickListener(mainDelegate)
                    }
                }
                // This is the only branch that sets an additional listener, pairing the
                // pay-by-click listener with a Megafon listener.
                item is MegafonPayByClickBookItem -> {
                    additionalListener = MegafonClickListener(mainDelegate)
                    selectedListener = PayByClickClickListener(
                        mainDelegate,
                        item
                    )
                }
                // This branch is tested before PurchaseBookItem, so an item that is both types
                // gets the preorder listener.
                item is PreorderBookItem -> {
                    selectedListener = PreorderClickListener(mainDelegate, item)
                }
                item is PurchaseBookItem -> {
                    // When a purchase item wins, the presence of any GetByBelverexBookItem
                    // switches on the subscription and price rules; without one, the plain
                    // purchase listener is used.
                    var isSubscription = list.any { it is GetByBelverexBookItem }
                    if (isSubscription) {
                        // The subscription listener needs both an active subscription and a book
                        // available by subscription; otherwise the price decides.
                        if (subscriptionService.hasSubscription() && bookMainInfo.book.isAvailableBySubscription) {
                            selectedListener = SubscriptionPurchaseClickListener(
                                list,
                                this,
                                delegate
                            )
                            // The index moves off the purchase item to the first
                            // GetByBelverexBookItem, which exists because isSubscription is true.
                            selectedIndex = list.indexOfFirst { it is GetByBelverexBookItem }
                        } else {
                            // A price of exactly 299 counts as high: 299 gives isHighPrice true
                            // and 298.99 gives false, and a NaN price also counts as high because
                            // the comparison is false.
                            var isHighPrice = !(bookMainInfo.price < 299f)
                            if (isHighPrice) {
                                selectedListener = ExpensivePurchaseClickListener(
                                    this,
                                    delegate
                                )
                                selectedIndex = list.indexOfFirst { it is GetByBelverexBookItem }
                            } else {
                                selectedListener = PurchaseClickListener(
                                    list,
                                    this,
                                    delegate
                                )
                                // The index points at the first PurchaseBookItem in the list,
                                // which exists because the winner is one; the no-subscription
                                // branch below does the same.
                                selectedIndex = list.indexOfFirst { it is PurchaseBookItem }
                            }
                        }
                    } else {
                        selectedListener = PurchaseClickListener(
                            list,
                            this,
                            delegate
                        )
                        selectedIndex = list.indexOfFirst { it is PurchaseBookItem }
                    }
                }
                // Read, listen and their free variants each map to their own listener built on
                // mainDelegate.
                item is ReadBookItem -> {
                    selectedListener = ReadClickListener(mainDelegate)
                }
                item is ListenBookItem -> {
                    selectedListener = ListenClickListener(mainDelegate)
                }
                item is ReadFreeBookItem -> {
                    selectedListener = ReadFreeClickListener(mainDelegate)
                }
                item is ListenFreeBookItem -> {
                    selectedListener = ListenFreeClickListener(mainDelegate)
                }
            }
        }
        return PriorityBookItemInfo(
            index = selectedIndex,
            mainClickListener = selectedListener,
            additionalClickListener = additionalListener
        )
    }

    /**
     * These are the ranks used in the first pass: a higher rank wins, and -1 marks items that are
     * never selected.
     */
    companion object {
        const val PURCHASE_PRIORITY = 0
        const val PAY_BY_CLICK_PRIORITY = 1
        const val LIBRARY_PRIORITY = 2
        const val SUBSCRIPTION_PRIORITY = 3
        const val FREE_ITEM_PRIORITY = 4
    }
}
