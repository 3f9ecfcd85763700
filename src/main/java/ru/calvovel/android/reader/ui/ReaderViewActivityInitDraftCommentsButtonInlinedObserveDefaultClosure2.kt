/*
 * Forwards each DraftCommentsButtonEvent emitted by a collected flow to the reader activity's
 * event handler, with one call per emitted value.
 */
package ru.calvovel.android.reader.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonEvent

class ReaderViewActivityInitDraftCommentsButtonInlinedObserveDefaultClosure2(val activity: ReaderViewActivity) : FlowCollector<DraftCommentsButtonEvent> {
    override suspend fun emit(value: DraftCommentsButtonEvent) {
        activity.handleDraftCommentsButtonEvent(value)
    }
}
