/*
 * Coroutine block that loads operator subscription info, passing on the checkSubscriptionStatus
 * flag fixed when it was built.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.CoroutineScope

internal class HomepageViewModelLoadTabsClosure4x1(
    private val model: HomepageViewModel,
    private val checkSubscriptionStatus: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(p1: CoroutineScope) {
        model.loadOperatorSubscriptionInfo(checkSubscriptionStatus)
    }
}
