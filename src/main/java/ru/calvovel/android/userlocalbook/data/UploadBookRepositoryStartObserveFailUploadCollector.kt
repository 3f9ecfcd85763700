/*
 * Reacts to each list of work infos: for every failed worker whose output names a file path still
 * stored locally, it deletes that record and signals failUploadChannel without suspending.
 */
package ru.calvovel.android.userlocalbook.data

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

class UploadBookRepositoryStartObserveFailUploadCollector(
    val repository: UploadBookRepositoryImpl
) : FlowCollector<List<WorkInfo>> {

    override suspend fun emit(value: List<WorkInfo>) {
        handleWorkInfos(value)
    }

    suspend fun handleWorkInfos(workInfo: List<WorkInfo>) {
        // Every WorkInfo for the tag is checked; an empty list is ignored.
        for (info in workInfo) {
        val workInfo = info
        if (workInfo.state == WorkInfo.State.FAILED) {
            // A failed worker without this output key is skipped.
            val filePath = workInfo.outputData.getString("WORKER_FAIL_UPLOAD") ?: continue
            with(repository.userLocalBookDao) {
                // The same FAILED info shows up again in later emissions, but once the record is
                // deleted this check fails, so the signal is sent once per path.
                if (existsByUri(filePath)) {
                    deleteByFileUri(filePath)
                    repository.failUploadChannel.trySend(true)
                }
            }
        }
        }
    }
}
