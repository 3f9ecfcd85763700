/*
 * Collects fourth-book offers into a FourthBookOfferCollector, skipping nulls and consecutive
 * equal values.
 */
package ru.calvovel.android.ui.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal class MainActivitySubscribeToFourthBookOfferFlowClosure(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged runs before filterNotNull, so the sequence A, null, A delivers A
        // twice.
        activity.getFourthBookOfferFlowUseCase()
            .distinctUntilChanged()
            .filterNotNull()
            .collect(FourthBookOfferCollector(activity))
    }
}
