/*
 * Collects the view's availability state and runs a fresh availability handler on each value.
 * collectLatest cancels an unfinished handler call when a newer state arrives.
 */
package ru.calvovel.android.banner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class BannersViewSubscribeOnAvailableBannerForUserClosure(private val view: BannersView) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.availabilityState.collectLatest {
            BannersViewAvailableBannerUserHandler(view).invoke(it)
        }
    }
}
