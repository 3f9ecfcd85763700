/*
 * Looks up a recommendations model version by id in the local data source and copies its tag and
 * name into MLModelVersionDomain. A missing record yields null instead of throwing.
 */
package ru.calvovel.android.foundation.booklist.data

import ru.calvovel.android.core.models.domain.MLModelVersionDomain
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.foundation.booklist.domain.MLModelVersionRepository

class MLModelVersionRepositoryImpl(
    private val mlModelVersionLocalDataSource: MLModelVersionLocalDataSource
) : MLModelVersionRepository {

    override suspend fun getRecommendationsModelVersion(id: String): MLModelVersionDomain? {
        return mlModelVersionLocalDataSource.getModelVersionById(id)?.let {
            MLModelVersionDomain(it.modelVersionTag, it.modelVersionName)
        }
    }
}
