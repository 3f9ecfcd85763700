/*
 * Forwards each DraftCommentsButtonState emitted by a collected flow to the reader activity, which
 * updates the draft comments button from it.
 */
package ru.calvovel.android.reader.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonState

class ReaderViewActivityInitDraftCommentsButtonInlinedObserveDefaultClosure(val activity: ReaderViewActivity) : FlowCollector<DraftCommentsButtonState> {
    override suspend fun emit(value: DraftCommentsButtonState) {
        activity.updateDraftCommentsButton(value)
    }
}
