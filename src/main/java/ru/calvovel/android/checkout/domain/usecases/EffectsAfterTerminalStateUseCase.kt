/*
 * Reports a state machine that emitted effects after reaching its terminal state: debuggable
 * builds fail fast, and other builds send a non-fatal report to Crashlytics.
 */
package ru.calvovel.android.checkout.domain.usecases

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.di.app.AppConfigurationProvider

/**
 * Бизнес-логика по возникновению эффектов после того,
 * как стейт машина пришла в терминальное состояние.
 *
 * @property firebaseCrashlytics инстанс фаербейз крашлитикса
 */
@AllOpen
class EffectsAfterTerminalStateUseCase(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val appConfigurationProvider: AppConfigurationProvider
) {
    operator fun invoke(state: Any, effects: Collection<Any>) {
        if (appConfigurationProvider.buildType().isDebuggable) {
            // error throws IllegalStateException here, so nothing below runs in debuggable builds.
            error("После терминального состояния стейт хендлер будет уничтожен")
        }
        // Custom keys are set before recordException so they are attached to the report; each call
        // overwrites any earlier value for the same key.
        firebaseCrashlytics.setCustomKey(
            "non_fatal_priority",
            "error"
        )
        firebaseCrashlytics.setCustomKey("state", state.toString())
        firebaseCrashlytics.setCustomKey(
            "effects",
            effects.toString()
        )
        firebaseCrashlytics.recordException(
            IllegalStateException(
                "After terminal state"
            )
        )
    }
}
