/*
 * Suspend callback that clears the presenter's fetch job and then passes the fetched book list,
 * possibly null, to the attached view.
 */
package ru.calvovel.android.subscription.fragments.subscription

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.core.models.BookMainInfo

class BaseBuySubscriptionPresenterUpdateSubscriptionBookListClosure1x1(
    private val presenter: BaseBuySubscriptionPresenter<*>,
    private val books: List<BookMainInfo>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cleared before the view update, so the fetch counts as finished when the list arrives.
        presenter.subscriptionFetchJob = null
        presenter.view?.updateList(books)
    }
}
