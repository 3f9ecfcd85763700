/*
 * Declares suspending reads, writes and deletes of ML model version records, plus a dedicated call
 * for storing or clearing the search model's tag.
 */
package ru.calvovel.android.foundation.booklist.data.datasource

import ru.calvovel.android.core.models.room.MlModelVersionEntity

interface MLModelVersionLocalDataSource {
    suspend fun getModelVersionById(contentType: String): MlModelVersionEntity?
    suspend fun saveModelVersion(entity: MlModelVersionEntity)
    suspend fun saveSearchMlModel(tag: String?)
    suspend fun deleteById(id: String)
}
