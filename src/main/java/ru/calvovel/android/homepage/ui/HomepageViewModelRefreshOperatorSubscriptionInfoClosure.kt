/*
 * Suspend lambda that, when run in a coroutine scope, loads the view model's operator subscription
 * info using the status-check flag fixed at construction.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.CoroutineScope

internal class HomepageViewModelRefreshOperatorSubscriptionInfoClosure(
    private val model: HomepageViewModel,
    private val checkSubscriptionStatus: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.loadOperatorSubscriptionInfo(checkSubscriptionStatus)
    }

}
