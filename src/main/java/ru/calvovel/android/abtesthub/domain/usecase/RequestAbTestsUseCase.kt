/*
 * Fetches A/B tests from the repository and turns the list into a map from each test's id, as a
 * string, to its assigned group, passing any network failure through unchanged.
 */
package ru.calvovel.android.abtesthub.domain.usecase

import ru.calvovel.android.abtesthub.domain.AbTestsRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.user.AbTestGroup
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RequestAbTestsUseCase(private val abTestsRepository: AbTestsRepository) {
    suspend operator fun invoke(): Either<NetworkFailure, Map<String, AbTestGroup>> {
        return when(val result = abTestsRepository.requestAbTests()) {
            is Either.Left -> Either.Left(result.value)
            is Either.Right -> Either.Right(
                result.value.associate { abTestDomain ->
                    abTestDomain.id.toString() to abTestDomain.group
                }
            )
        }
    }
}
