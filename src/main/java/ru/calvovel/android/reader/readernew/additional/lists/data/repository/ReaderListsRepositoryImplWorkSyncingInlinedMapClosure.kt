/*
 * Maps a flow of WorkInfo lists to a flow of Boolean syncing flags, applying WorkSyncingCollector
 * to each list as it arrives.
 */
package ru.calvovel.android.reader.readernew.additional.lists.data.repository

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReaderListsRepositoryImplWorkSyncingInlinedMapClosure(
    private val source: Flow<List<WorkInfo>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(WorkSyncingCollector(collector))
    }
}
