/*
 * Reports that a state handler got effects after it reached a terminal state. Debuggable builds
 * throw at once. Other builds log a non-fatal exception to Crashlytics, with the state and effects
 * attached as custom keys.
 */
package ru.calvovel.android.checkout.core.domain.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.di.app.AppConfigurationProvider

@AllOpen
class EffectsAfterTerminalStateUseCase(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val appConfigurationProvider: AppConfigurationProvider
) {

    operator fun invoke(state: Any, effects: Collection<Any>) {
        // error() throws IllegalStateException, so in debuggable builds the Crashlytics report
        // below never runs.
        if (appConfigurationProvider.buildType().isDebuggable) {
            error("После терминального состояния стейт хендлер будет уничтожен")
        }
        // The custom keys are set before recordException so that this report carries them.
        firebaseCrashlytics.apply {
            setCustomKey("non_fatal_priority", "error")
            setCustomKey("state", state.toString())
            setCustomKey("effects", effects.toString())
            recordException(IllegalStateException("After terminal state"))
        }
    }
}
