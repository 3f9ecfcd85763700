/*
 * Requests hub A/B tests from the repository and, on success, reshapes the list into a map from
 * the test id string to its group; failures pass through unchanged.
 */
package ru.calvovel.android.abtesthub.domain.usecase

import ru.calvovel.android.abtesthub.domain.AbTestsRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.user.AbTestGroup
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RequestHubAbTestsUseCase constructor(
    private val abTestsRepository: AbTestsRepository
) {
    suspend operator fun invoke(): Either<NetworkFailure, Map<String, AbTestGroup>> {
        return abTestsRepository
            .requestHubAbTests()
            .map { it.associate { it.id.toString() to it.group } }
    }

}
