/*
 * Converts the outcome of the onboarding request into a FirstSessionOnboardingStatus for one uuid.
 * An error answer becomes a Cancel with a backend reason, and a successful answer is mapped by the
 * repository's mapToStatus. A missing answer becomes a Cancel with EmptyAnswer.
 */
package ru.calvovel.android.firstsessiononboarding.data.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingCancelReason
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingStatus
import ru.calvovel.android.network.foundation.utils.getCodeOrNull

internal class FirstSessionOnboardingScreenRepositoryImplGetOnboardingsScreensOnboardingStatusClosure(
    private val uuid: String,
    private val impl: FirstSessionOnboardingScreenRepositoryImpl,
) : suspend (CoroutineScope) -> FirstSessionOnboardingStatus {

    override suspend fun invoke(scope: CoroutineScope): FirstSessionOnboardingStatus {
        // the request is started in a supervisor scope and awaited after leaving it
        val deferred = supervisorScope(
            FirstSessionOnboardingScreenRepositoryImplGetOnboardingsScreensOnboardingStatusDeferredClosure1x1(impl)
        )
        // A null from getOrNull skips both branches and falls through to the EmptyAnswer cancel at
        // the end.
        deferred.await().getOrNull()?.let { originResponse ->
            when (originResponse) {
                is Either.Left -> {
                    // When no code can be read from the error value, errorCode falls back to an
                    // empty string instead of null.
                    val errorCode = getCodeOrNull(originResponse.value)?.toString() ?: ""
                    return FirstSessionOnboardingStatus.Cancel(
                        FirstSessionOnboardingCancelReason.BackendError(
                            uuid = uuid,
                            errorCode = errorCode
                        )
                    )
                }

                is Either.Right -> {
                    // The status is passed on as text, and mapToStatus chooses the final status
                    // from it and the payload data.
                    return impl.mapToStatus(
                        response = originResponse.value.payload.data,
                        uuid = uuid,
                        status = originResponse.value.status.toString()
                    )
                }
            }
        }
        // Reached only when there is no answer to inspect, so this case is kept apart from backend
        // errors.
        return FirstSessionOnboardingStatus.Cancel(
            FirstSessionOnboardingCancelReason.EmptyAnswer(uuid = uuid)
        )
    }
}
