/*
 * Backs a book card's RecyclerView with a list of BookItem rows, each turned into a holder chosen
 * by the ordinal of its BookItemType. Holder clicks are forwarded to Delegate. Holders that
 * implement the download-manager or audio-player delegate are registered only while their view is
 * attached. The public update methods find a row by type, change or replace it in place and notify
 * only that position, except for one fallback in showDownloadingProgress that rebuilds the tail of
 * the list.
 */
package ru.calvovel.android.ui.bookcard.book.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.billing.LTPurchaseManager
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.player.AudioPlayerInteractor
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemType
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.DownloadBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.DownloadingBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ProgressableBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReadFragmentPostponeBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.SubscribedOnDraftReleaseBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.SubscribedOnPodcastBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.SubscribedOnReleaseBookItem
import ru.calvovel.android.ui.bookcard.book.listeners.OnCoverLoadingListener

class BookItemsAdapter(
    private val delegate: Delegate,
    private val onCoverLoadingListener: OnCoverLoadingListener
) : RecyclerView.Adapter<BookItemHolder>() {
    /**
     * Callbacks the created holders invoke for clicks. Kotlin lets interface methods carry default
     * arguments, so callers of onOtherPayMethodsClick and onBuy may omit paymentType, which then
     * arrives as null.
     */
    interface Delegate {
        fun onRatingClick()
        fun onProgressClick()
        fun onAuthorClick(authors: List<Author>)
        fun onParentPodcastClick(podcastId: Long, podcastName: String?)
        fun onImageClick()
        fun onBuyClick(type: BookItemType)
        fun onGetFourBooksGiftClick(type: BookItemType)
        fun onFriendGiftSaleClick(actionText: String)
        fun onGetTtsBookClick()
        fun onAdditionalMaterialsClick()
        fun onTocClick()
        fun onBelverexDetailsClick()
        fun onGetByBelverexClick()
        fun onGetCollectionBookClick(type: BookItemType)
        fun onPostponeClick()
        fun onObtainLibraryBookClick()
        fun onDownloadClick()
        fun onReadClick()
        fun onReadFreeClick()
        fun onListenClick()
        fun onListenFreeClick()
        fun onCancelLibraryRequestClick()
        fun onMegafonPayByClickButtonClick(type: BookItemType)
        fun onMegafonPayByClickTermsClick()
        fun onCancelDownloadingClick()
        fun onRequestLibraryClick()
        fun onPlayPauseClick()
        fun onReadFragmentClick()
        fun onReadListenByDomainSubscription()
        fun onSubcribeOnPodcastClick()
        fun onSubscribeOnReleaseClick()
        fun onSubscribeOnDraftReleaseClick()
        fun onPreorderClick(type: BookItemType)
        fun onOtherPayMethodsClick(type: BookItemType, paymentType: LTPurchaseManager.PaymentType? = null)
        fun onBuy(type: BookItemType, paymentType: LTPurchaseManager.PaymentType? = null)
    }

    /**
     * Used by the sticky button so its clicks can be routed without firing the analytics that the
     * regular buy and belverex callbacks send.
     */
    interface StickyButtonDelegate {
        fun onBuyClickWithoutAnalytics(bookItemType: BookItemType)
        fun onGetByBelverexClickWithoutAnalytics()
    }

    /**
     * The setter stores the given list itself, not a copy, and redraws every row. The update
     * methods below mutate this same list, so a caller still holding it sees those edits.
     */
    var items: MutableList<BookItem> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the enum ordinal, and the factory maps that number back to a holder.
        // Reordering BookItemType therefore changes which number each row type gets.
        return items[position].type.ordinal
    }

    override fun onBindViewHolder(holder: BookItemHolder, position: Int) {
        // Binding only hands the row model to the holder; the holder does its own rendering.
        holder.item = items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookItemHolder {
        return BookItemHolderFactory.createHolder(viewType, parent, delegate, onCoverLoadingListener)
    }

    /**
     * A holder becomes a listener only while visible. Each add here is paired with a remove in
     * onViewDetachedFromWindow, so detached or recycled holders stop getting download and playback
     * updates.
     */
    override fun onViewAttachedToWindow(holder: BookItemHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is LTBookDownloadManager.Delegate) {
            LTBookDownloadManager.addDelegate(holder)
        }
        if (holder is AudioPlayerInteractor.Delegate) {
            AudioPlayerInteractor.getInstance().addDelegate(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: BookItemHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is LTBookDownloadManager.Delegate) {
            LTBookDownloadManager.removeDelegate(holder)
        }
        if (holder is AudioPlayerInteractor.Delegate) {
            AudioPlayerInteractor.getInstance().removeDelegate(holder)
        }
    }

    /**
     * Reports whether any row is an action row. The two sets differ: with the sticky button
     * enabled, MEGAFON_PAY_BY_CLICK counts while DETAIL_OFFER and DOWNLOAD do not; with it
     * disabled, the reverse holds. An empty list gives false in both cases.
     */
    fun hasActionButton(stickyButtonEnabled: Boolean): Boolean {
        return if (stickyButtonEnabled) {
            items.any {
                it.type in listOf(
                    BookItemType.MEGAFON_PAY_BY_CLICK,
                    BookItemType.DOWNLOADING,
                    BookItemType.READ_BY_DOMAIN_SUBSCRIPTION,
                    BookItemType.LIBRARY_OBTAIN,
                    BookItemType.GET_COLLECTIONS_GIFT,
                    BookItemType.GET_FOUR_BOOKS_GIFT,
                    BookItemType.BUY_AND_READ_DEFAULT,
                    BookItemType.BUY_AND_READ_LIBRARY,
                    BookItemType.BUY_AND_READ_SUBSCRIPTION,
                    BookItemType.BUY_AND_LISTEN_DEFAULT,
                    BookItemType.BUY_AND_LISTEN_LIBRARY,
                    BookItemType.BUY_AND_LISTEN_SUBSCRIPTION,
                    BookItemType.BUY_DRAFT,
                    BookItemType.BUY_DRAFT_LIBRARY,
                    BookItemType.BUY_DRAFT_SUBSCRIPTION,
                    BookItemType.PREORDER,
                    BookItemType.READ,
                    BookItemType.LISTEN,
                    BookItemType.LISTENING,
                    BookItemType.READ_FREE,
                    BookItemType.LISTEN_FREE,
                    BookItemType.LIBRARY_REQUEST,
                    BookItemType.LIBRARY_REQUEST_CANCEL,
                    BookItemType.GET_TTS_GIFT
                )
            }
        } else {
            items.any {
                it.type in listOf(
                    BookItemType.DOWNLOADING,
                    BookItemType.READ_BY_DOMAIN_SUBSCRIPTION,
                    BookItemType.LIBRARY_OBTAIN,
                    BookItemType.GET_COLLECTIONS_GIFT,
                    BookItemType.GET_FOUR_BOOKS_GIFT,
                    BookItemType.BUY_AND_READ_DEFAULT,
                    BookItemType.BUY_AND_READ_LIBRARY,
                    BookItemType.BUY_AND_READ_SUBSCRIPTION,
                    BookItemType.BUY_AND_LISTEN_DEFAULT,
                    BookItemType.BUY_AND_LISTEN_LIBRARY,
                    BookItemType.BUY_AND_LISTEN_SUBSCRIPTION,
                    BookItemType.BUY_DRAFT,
                    BookItemType.BUY_DRAFT_LIBRARY,
                    BookItemType.BUY_DRAFT_SUBSCRIPTION,
                    BookItemType.DETAIL_OFFER,
                    BookItemType.PREORDER,
                    BookItemType.DOWNLOAD,
                    BookItemType.READ,
                    BookItemType.LISTEN,
                    BookItemType.LISTENING,
                    BookItemType.READ_FREE,
                    BookItemType.LISTEN_FREE,
                    BookItemType.LIBRARY_REQUEST,
                    BookItemType.LIBRARY_REQUEST_CANCEL,
                    BookItemType.GET_TTS_GIFT
                )
            }
        }
    }

    /**
     * Acts only on the first row of the given type. If that row is not a ProgressableBookItem, the
     * safe cast yields null and no flag is set, but the position is still refreshed. If no row
     * matches, indexOfFirst returns -1 and nothing happens.
     */
    fun changeBuyProgress(type: BookItemType, show: Boolean) {
        val index = items.indexOfFirst {
            it.type == type
        }
        if (index > -1) {
            (items[index] as? ProgressableBookItem)?.inPurchase = show
            notifyItemChanged(index)
        }
    }

    /**
     * Progress is shown by swapping in a new DownloadingBookItem instead of editing the old one.
     * For example, 42 replaces the last DOWNLOADING row with DownloadingBookItem(42). Nothing
     * happens when no such row exists.
     */
    fun updateDownloadProgress(totalProgressPercent: Int) {
        val index = items.indexOfLast {
            it.type == BookItemType.DOWNLOADING
        }
        if (index >= 0) {
            items[index] = DownloadingBookItem(totalProgressPercent)
            notifyItemChanged(index)
        }
    }

    fun updatePostpone(postponed: Boolean) {
        val index = items.indexOfFirst { it.type == BookItemType.FRAGMENT_POSTPONE }
        if (index >= 0) {
            (items[index] as ReadFragmentPostponeBookItem).isPostponed = postponed
            notifyItemChanged(index)
        }
    }

    /**
     * Chooses which row turns into a 0% downloading row, in this order: the last DOWNLOAD row,
     * else the last READ row, else a rebuilt tail. Only the first two cases leave the list length
     * unchanged.
     */
    fun showDownloadingProgress() {
        val index = items.indexOfLast { it.type == BookItemType.DOWNLOAD }
        if (index < 0) {
            val readIndex = items.indexOfLast { it.type == BookItemType.READ }
            if (readIndex >= 0) {
                items[readIndex] = DownloadingBookItem(0)
                notifyItemChanged(readIndex)
            } else {
                // Drop everything below the header and show only the downloading item
                items.removeAll { it.type.ordinal > BookItemType.HEADER.ordinal }
                items.add(DownloadingBookItem(0))
                notifyDataSetChanged()
            }
        } else {
            items[index] = DownloadingBookItem(0)
            notifyItemChanged(index)
        }
    }

    /**
     * Turns the last DOWNLOADING row back into the shared DownloadBookItem object. This restores
     * the DOWNLOAD row that showDownloadingProgress replaced, but not a READ row or the removed
     * tail.
     */
    fun hideDownloadingProgress() {
        val index = items.indexOfLast {
            it.type == BookItemType.DOWNLOADING
        }
        if (index >= 0) {
            items[index] = DownloadBookItem
            notifyItemChanged(index)
        }
    }

    /**
     * Replaces the last SUBSCRIBE_ON_PODCAST row with a SubscribedOnPodcastBookItem that carries
     * the given flag. Nothing happens if the list has no such row.
     */
    fun showSubscribedOnPodcast(isSubscr: Boolean) {
        val index = items.indexOfLast {
            it.type == BookItemType.SUBSCRIBE_ON_PODCAST
        }
        if (index >= 0) {
            items[index] = SubscribedOnPodcastBookItem(isSubscr)
            notifyItemChanged(index)
        }
    }

    /**
     * Swaps the last SUBSCRIBE_ON_RELEASE row for the SubscribedOnReleaseBookItem object, which
     * takes no state. With no matching row, the call does nothing.
     */
    fun showSubscribedOnRelease() {
        val index = items.indexOfLast {
            it.type == BookItemType.SUBSCRIBE_ON_RELEASE
        }
        if (index >= 0) {
            items[index] = SubscribedOnReleaseBookItem
            notifyItemChanged(index)
        }
    }

    /**
     * Same replacement as showSubscribedOnRelease, applied to the last SUBSCRIBE_ON_DRAFT_RELEASE
     * row using the SubscribedOnDraftReleaseBookItem object.
     */
    fun showSubscribedOnDraftRelease() {
        val index = items.indexOfLast {
            it.type == BookItemType.SUBSCRIBE_ON_DRAFT_RELEASE
        }
        if (index >= 0) {
            items[index] = SubscribedOnDraftReleaseBookItem
            notifyItemChanged(index)
        }
    }
}
