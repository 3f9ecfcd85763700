/*
 * Carries paper analytics events through a hot shared flow: emit pushes each event into a private
 * MutableSharedFlow, and collectors read it through the read-only events view.
 */
package ru.calvovel.android.paper.data

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import ru.calvovel.android.paper.domain.PaperAnalyticsEventsProvider
import ru.calvovel.android.paper.domain.model.PaperAnalyticsEvent

class PaperAnalyticsEventsProviderImpl : PaperAnalyticsEventsProvider {

    /**
     * Default settings mean no replay and no extra buffer, so emit suspends until every current
     * collector takes the event, and an event emitted with no collectors is dropped.
     */
    private val mutableEvents = MutableSharedFlow<PaperAnalyticsEvent>()
    override val events: SharedFlow<PaperAnalyticsEvent> = mutableEvents.asSharedFlow()

    override suspend fun emit(event: PaperAnalyticsEvent) {
        mutableEvents.emit(event)
    }
}
