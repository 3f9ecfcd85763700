/*
 * Reduces each WorkInfo list to a single flag that is true while any work is running or enqueued.
 */
package ru.calvovel.android.reader.readernew.additional.lists.data.repository

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

class WorkSyncingCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<List<WorkInfo>> {
    override suspend fun emit(value: List<WorkInfo>) {
        // An empty list gives false.
        val syncing = value.any { info ->
            info.state == WorkInfo.State.RUNNING || info.state == WorkInfo.State.ENQUEUED
        }
        collector.emit(syncing)
    }
}
