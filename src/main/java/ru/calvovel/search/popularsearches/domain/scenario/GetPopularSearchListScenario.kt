/*
 * Domain entry point that calls the server use case and wraps its result. A string list becomes
 * PopularSearchList, and a NetworkFailure becomes Failure.NetworkFailureWrapper.
 */
package ru.calvovel.search.popularsearches.domain.scenario

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.search.popularsearches.domain.usecase.GetPopularSearchListFromServerUseCase

class GetPopularSearchListScenario(
    private val getPopularSearchListFromServerUseCase: GetPopularSearchListFromServerUseCase
) {
    suspend operator fun invoke(): Either<Failure, PopularSearchList> {
        return getFromServer()
    }

    /**
     * The narrow Left type here is widened to Failure by invoke.
     */
    private suspend fun getFromServer(): Either<Failure.NetworkFailureWrapper, PopularSearchList> {
        return when (val result = getPopularSearchListFromServerUseCase()) {
            is Either.Left -> Either.Left(Failure.NetworkFailureWrapper(result.value))
            is Either.Right -> Either.Right(PopularSearchList(result.value))
        }
    }

    data class PopularSearchList(
        val list: List<String>,
    )

    /**
     * NetworkFailureWrapper is the only subtype shown, so an exhaustive when over Failure needs
     * just that branch.
     */
    sealed class Failure {
        data class NetworkFailureWrapper(
            val networkFailure: NetworkFailure
        ) : Failure()
    }
}
