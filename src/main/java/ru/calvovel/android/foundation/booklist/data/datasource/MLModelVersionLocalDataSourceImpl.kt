/*
 * Stores ML model version records by forwarding each call to MLModelVersionDao. Every call is
 * wrapped in withContext on the dispatcher returned by coroutineDispatcherProvider.io(), so the
 * database work runs there rather than on the caller's dispatcher. saveSearchMlModel is the only
 * method with its own logic: it turns a tag into a record under a fixed search path, or deletes
 * that record.
 */
package ru.calvovel.android.foundation.booklist.data.datasource

import kotlinx.coroutines.withContext
import ru.calvovel.android.core.db.room.mlmodelversion.MLModelVersionDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.room.MlModelVersionEntity

class MLModelVersionLocalDataSourceImpl(
    private val mlModelVersionDao: MLModelVersionDao,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
): MLModelVersionLocalDataSource {
    override suspend fun getModelVersionById(contentType: String): MlModelVersionEntity? = withContext(coroutineDispatcherProvider.io()) {
        mlModelVersionDao.getMlModelVersionById(contentType)
    }

    override suspend fun saveModelVersion(entity: MlModelVersionEntity) = withContext(coroutineDispatcherProvider.io()) {
        mlModelVersionDao.saveMlModelVersion(entity)
    }

    override suspend fun saveSearchMlModel(tag: String?)  = withContext(coroutineDispatcherProvider.io()) {
        // A non-null tag saves a record built from the fixed search path. A null tag deletes by
        // that same path string, so clearing the tag removes the saved entry instead of storing
        // null.
        if (tag != null) {
            mlModelVersionDao.saveMlModelVersion(
                MlModelVersionEntity(
                    "/foundation/api/search",
                    tag,
                    "",
                )
            )
        } else {
            mlModelVersionDao.deleteById("/foundation/api/search")
        }
    }

    override suspend fun deleteById(id: String)  = withContext(coroutineDispatcherProvider.io()) {
        mlModelVersionDao.deleteById(id)
    }
}
