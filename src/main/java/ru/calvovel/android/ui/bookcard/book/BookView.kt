/*
 * Declares the screen callbacks a book card presenter drives: errors, dialogs, download and
 * purchase progress, and menu and list content. It extends the subscription view contract, so one
 * view serves both the book and subscription flows.
 */
package ru.calvovel.android.ui.bookcard.book

import android.view.View
import ru.calvovel.android.subscription.fragments.subscription.BaseBuySubscriptionPresenter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemType
import ru.calvovel.android.ui.bookcard.book.menu.BookMenuItem

interface BookView: BaseBuySubscriptionPresenter.BaseSubscriptionView {
    fun showLoadingError()
    fun showDeletedMessage(title: String)
    fun showSubscribedOnRelease()
    fun showSubscribedOnDraftRelease()
    fun showDraftDialogAbout(finalFreqUpdateFreq: Int, type: Int, bookType: Int, firstTimeSale: String)
    fun updatePostpone(postponed: Boolean)
    fun showGiftSaleDialog(url: String, bookId: Long, bookTitle: String, authors: String)
    fun showGiveBookBySubscriptionDialog(title: String)
    fun showConnectionError()
    fun showErrorLoading()
    fun showDownloadProgress()
    fun hideDownloadProgress()
    /**
     * Takes the purchase kind, and hideBuyProgress takes the same BookItemType, so progress can be
     * shown and cleared per kind.
     */
    fun showBuyProgress(inPurchaseType: BookItemType)
    fun hideBuyProgress(inPurchaseType: BookItemType)
    fun showSubcsribedOnPodcast(isSubsr: Boolean)
    /**
     * Takes an overall percentage and sits between showDownloadProgress and hideDownloadProgress.
     */
    fun updateDownloadProgress(totalProgressPercent: Int)
    fun showMenuItems(menuItems: List<BookMenuItem>)
    fun showBookItems(bookItems: MutableList<BookItem>, toolbarButtonEnabled: Boolean)
    /**
     * Both listeners are nullable, so the sticky bottom container can be set up without click
     * handling.
     */
    fun setupStickyBottomContainer(stickyBottomIndex: Int, onClickListener: View.OnClickListener?, termsClickListener: View.OnClickListener?, author: String, bookName: String)
    fun scrollToRating()
}
