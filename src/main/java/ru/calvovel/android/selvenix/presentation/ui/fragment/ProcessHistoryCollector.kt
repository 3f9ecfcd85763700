/*
 * Forwards each History value the flow emits to the fragment's processHistory, one call per
 * emission.
 */
package ru.calvovel.android.selvenix.presentation.ui.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.extentions.History

class ProcessHistoryCollector(
    private val fragment: SelveNixFragment
) : FlowCollector<History> {
    override suspend fun emit(value: History) {
        fragment.processHistory(value)
    }
}
