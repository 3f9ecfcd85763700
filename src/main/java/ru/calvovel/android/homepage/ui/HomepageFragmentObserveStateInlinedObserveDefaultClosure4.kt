/*
 * Forwards every emitted RemindStatus unchanged to the fragment's handleRemindStatus, without
 * filtering or transforming it.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.homepage.ui.model.RemindStatus

class HomepageFragmentObserveStateInlinedObserveDefaultClosure4(private val fragment: HomepageFragment) : FlowCollector<RemindStatus> {

    override suspend fun emit(value: RemindStatus) {
        fragment.handleRemindStatus(value)
    }
}
