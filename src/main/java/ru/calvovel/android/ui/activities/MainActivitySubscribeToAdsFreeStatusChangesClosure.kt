/*
 * Suspend lambda that refreshes MainActivity's bottom banner each time the ads-free status changes
 * after its first value.
 */
package ru.calvovel.android.ui.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

internal class MainActivitySubscribeToAdsFreeStatusChangesClosure(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    /**
     * Duplicates are removed before drop, so the value skipped is the first distinct status.
     * collectLatest cancels a banner update that is still running when a newer status arrives.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Skip the current status and react only to later changes
        activity.getAdsFreeStatusFlowUseCase()
            .distinctUntilChanged()
            .drop(1)
            .collectLatest { activity.updateBottomBannerForReadFree() }
    }
}
