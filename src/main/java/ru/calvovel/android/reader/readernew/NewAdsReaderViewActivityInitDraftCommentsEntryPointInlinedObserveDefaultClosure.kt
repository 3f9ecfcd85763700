/*
 * Flow collector that passes each draft-comments button event, in arrival order, to the activity's
 * handler; it keeps no state of its own.
 */
package ru.calvovel.android.reader.readernew

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonEvent

class NewAdsReaderViewActivityInitDraftCommentsEntryPointInlinedObserveDefaultClosure(
private val activity: NewAdsReaderViewActivity,
) : FlowCollector<DraftCommentsButtonEvent> {
override suspend fun emit(value: DraftCommentsButtonEvent) {
    this@NewAdsReaderViewActivityInitDraftCommentsEntryPointInlinedObserveDefaultClosure.activity.handleDraftCommentsButtonEvent(value)
}
}
