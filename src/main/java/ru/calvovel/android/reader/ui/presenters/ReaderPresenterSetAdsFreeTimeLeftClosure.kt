/*
 * Looks up the ads-free status, then switches to the presenter's UI dispatcher to show the
 * remaining ads-free days in the view.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.advertising.CommonAdsUtils
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper

internal class ReaderPresenterSetAdsFreeTimeLeftClosure(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The lookup runs with false on the caller's dispatcher, before the switch below.
        val adsFreeSubscription = presenter.getAdsFreeStatusUseCase(false)
        // The view is touched only inside this block; if both expiry values are null, null is what
        // reaches the day calculation.
        withContext(presenter.uiDispatcher) {
            // Falls back to the operator subscription when there is no ads-free status
            presenter.readerView?.setAdsFreeTime(
                CommonAdsUtils.getLeftDaysForOperatorSubscription(adsFreeSubscription?.untilMillis
                    ?: OperatorSubscriptionHelper.getAdsFreeOperatorSubscription()?.validTill)
            )
        }
    }
}
