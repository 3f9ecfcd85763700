/*
 * Declares the A/B test data source: a backend request with no result, a nullable cached header
 * string, and a hub request yielding a failure or user tests.
 */
package ru.calvovel.android.abtesthub.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.user.UserAbTest
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface AbTestsRepository {
    suspend fun requestBackendVarioqubeAbTests()

    fun getVarioqubeCachedAbTestHeaderData(): String?

    suspend fun requestHubAbTests(): Either<NetworkFailure, List<UserAbTest>>
}
