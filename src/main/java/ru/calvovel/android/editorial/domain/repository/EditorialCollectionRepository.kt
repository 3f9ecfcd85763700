/*
 * Declares where editorial collections and details come from. Each suspending lookup returns an
 * Either, holding a NetworkFailure or the loaded model, so callers branch on a failure value
 * rather than catching it.
 */
package ru.calvovel.android.editorial.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.editorial.domain.models.EditorialData
import ru.calvovel.android.editorial.domain.models.EditorialDetail
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface EditorialCollectionRepository {

    suspend fun getEditorialCollection(url: String): Either<NetworkFailure, EditorialData>

    suspend fun getEditorialDetailById(id: Long): Either<NetworkFailure, EditorialDetail>

    suspend fun getEditorialDetailBySlug(slug: String): Either<NetworkFailure, EditorialDetail>
}
