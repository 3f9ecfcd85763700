/*
 * Wraps the repository in a suspend function value that, given a coroutine scope, starts a child
 * coroutine with async and returns its Deferred, which later yields either a network failure or
 * the onboarding response.
 */
package ru.calvovel.android.firstsessiononboarding.data.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.onboarding.FirstSessionOnboardingResponseDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure

// Starts loading the onboarding status asynchronously in the given scope
internal class FirstSessionOnboardingScreenRepositoryImplGetOnboardingsScreensOnboardingStatusDeferredClosure1x1(
    private val repository: FirstSessionOnboardingScreenRepositoryImpl
) : suspend (CoroutineScope) -> Deferred<Either<NetworkFailure, FirstSessionOnboardingResponseDto>> {
    /**
     * The load runs in the passed scope rather than the caller's, so cancelling that scope cancels
     * it; the body is a second closure built from the same repository, and the Either is available
     * only after awaiting the Deferred.
     */
    override suspend fun invoke(scope: CoroutineScope): Deferred<Either<NetworkFailure, FirstSessionOnboardingResponseDto>> =
        scope.async(
            block = FirstSessionOnboardingScreenRepositoryImplGetOnboardingsScreensOnboardingStatusDeferredClosure1x1x1(repository)
        )
}
