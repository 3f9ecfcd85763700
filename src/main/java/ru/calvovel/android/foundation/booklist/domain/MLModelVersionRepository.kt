/*
 * Contract for looking up the recommendations model version for an id; the result may be null.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.core.models.domain.MLModelVersionDomain

interface MLModelVersionRepository {
    suspend fun getRecommendationsModelVersion(id: String): MLModelVersionDomain?
}
