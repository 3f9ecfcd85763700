/*
 * Handles a tap on the order-done bottom button for one book. If the book is already downloaded,
 * it leaves the screen and opens it; otherwise it starts a background job and shows a loading
 * state.
 */
package ru.calvovel.android.ui.purchase.done

import android.view.View
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

internal class BookDownloadClickListener(
    private val fragment: OrderDoneFragment,
    private val book: MiniBookDomain,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.downloadManager.addDelegate(fragment)
        fragment.getAnalytics().trackOrderDoneStickyButtonClick()
        // The hub id is stored on the fragment first because every later check and call reads
        // fragment.hubId.
        fragment.hubId = book.hubId
        // Already downloaded: close this screen and open the book right away
        if (fragment.downloadManager.isBookDownloaded(fragment.hubId)) {
            fragment.isDownloadStarted = false
            fragment.activity?.onBackPressed()
            fragment.refreshButtons()
            fragment.booksService.openBook(fragment.hubId)
            return
        }
        // Skipping the launch while a download runs avoids a second job for the same hub id.
        if (!fragment.downloadManager.downloadInProgressForBook(fragment.hubId)) {
            GlobalScope.launch(
                fragment.coroutineDispatcherProvider.io(),
                block = OrderDoneFragmentOnViewCreatedClosure3x11x1(fragment, book)
            )
        }
        // Reached both after a fresh launch and during an ongoing download, so the button shows
        // loading either way.
        fragment.binding.btnOrderDoneActionBottom.showLoading()
    }
}
