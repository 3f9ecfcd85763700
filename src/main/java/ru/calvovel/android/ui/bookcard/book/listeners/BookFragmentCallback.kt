/*
 * Links each fragment's view lifetime to the book and quote/review presenters. When a fragment's
 * view is created, it is registered for every listener interface it implements and is given the
 * quote presenter as its updater. When that view is destroyed, the same registrations are undone
 * in matching order.
 */
package ru.calvovel.android.ui.bookcard.book.listeners

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.calvovel.android.ui.bookcard.book.BookPresenter
import ru.calvovel.android.ui.bookcard.book.QuoteReviewPresenter

class BookFragmentCallback(
    val bookPresenter: BookPresenter,
    val quoteReviewPresenter: QuoteReviewPresenter,
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        // The checks are independent, so a fragment implementing several interfaces is registered
        // with each matching presenter list.
        if (f is BookLoadingListener)
            bookPresenter.addBookLoadingListener(f)
        if (f is BookPurchasedListener)
            bookPresenter.addBookPurchaseListener(f)
        if (f is BookRatingUpdatedListener)
            bookPresenter.addBookRatingUpdatedListener(f)
        if (f is QuotesUpdatesListener)
            quoteReviewPresenter.addQuotesUpdatesListener(f)
        if (f is ReviewsUpdatesListener)
            quoteReviewPresenter.addReviewsUpdatesListener(f)
        if (f is ReviewsQuotesUpdaterManager)
            f.setReviewsQuotesUpdater(quoteReviewPresenter)
        super.onFragmentViewCreated(fm, f, v, savedInstanceState)
    }

    /**
     * Each removal mirrors a registration in onFragmentViewCreated, so presenters stop calling
     * fragments whose views are gone.
     */
    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        if (f is BookLoadingListener)
            bookPresenter.removeBookLoadingListener(f)
        if (f is BookPurchasedListener)
            bookPresenter.removeBookPurchaseListener(f)
        if (f is BookRatingUpdatedListener)
            bookPresenter.removeBookRatingUpdatedListener(f)
        if (f is QuotesUpdatesListener)
            quoteReviewPresenter.removeQuotesUpdatesListener(f)
        if (f is ReviewsUpdatesListener)
            quoteReviewPresenter.removeReviewsUpdatesListener(f)
        if (f is ReviewsQuotesUpdaterManager)
            // Clearing the updater stops the fragment from requesting reviews or quotes after its
            // view is destroyed.
            f.setReviewsQuotesUpdater(null)
        super.onFragmentViewDestroyed(fm, f)
    }
}
