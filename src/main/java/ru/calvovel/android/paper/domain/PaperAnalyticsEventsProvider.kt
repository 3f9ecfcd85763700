/*
 * Gives collectors a SharedFlow of PaperAnalyticsEvent values and gives producers a suspending
 * emit, so sending must happen inside a coroutine.
 */
package ru.calvovel.android.paper.domain

import kotlinx.coroutines.flow.SharedFlow
import ru.calvovel.android.paper.domain.model.PaperAnalyticsEvent

interface PaperAnalyticsEventsProvider {
    val events: SharedFlow<PaperAnalyticsEvent>

    suspend fun emit(event: PaperAnalyticsEvent)
}
