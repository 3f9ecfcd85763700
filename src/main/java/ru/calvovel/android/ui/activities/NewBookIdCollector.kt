/*
 * Passes each emitted book id, in order, to the activity's upsell manager through getBlocks.
 */
package ru.calvovel.android.ui.activities

import kotlinx.coroutines.flow.FlowCollector

class NewBookIdCollector(
    private val activity: MainActivity
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        activity.dynamicUpsellDataManager.getBlocks(value)
    }
}
