/*
 * Acts as a terminal collector that hands each emitted value to the fragment's handleRemindStatus.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.homepage.ui.model.RemindStatus

/**
 * Passes each remind status to the fragment.
 */
public class HomepageFragmentObserveStateInlinedObserveDefaultClosure5<T>(
    val fragment: HomepageFragment,
) : FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        // The cast throws ClassCastException for any value that is not a RemindStatus, so feed
        // this only a RemindStatus flow.
        this.fragment.handleRemindStatus(`value` as RemindStatus)
    }
}
