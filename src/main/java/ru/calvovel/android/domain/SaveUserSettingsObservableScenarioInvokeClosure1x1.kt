/*
 * Coroutine body launched per subscription by SaveUserSettingsObservableScenario. It calls the
 * save use case and maps the Either result to emitter events. Left becomes an error carrying the
 * wrapped exception, and Right becomes one value.
 */
package ru.calvovel.android.domain

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.account.domain.repository.UserSettingsRepository
import ru.calvovel.android.core.utils.Either
import rx.Emitter

internal class SaveUserSettingsObservableScenarioInvokeClosure1x1(
    private val scenario: SaveUserSettingsObservableScenario,
    private val settings: String,
    private val type: UserSettingsRepository.Type,
    private val emitter: Emitter<Unit>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = scenario.saveUserSettingsUseCase.invoke(settings, type)) {
            is Either.Left -> emitter.onError(result.value.exception)
            is Either.Right -> emitter.onNext(result.value)
        }
        // Completion is signalled after either branch, so each subscription ends after at most one
        // value.
        emitter.onCompleted()
    }

}
