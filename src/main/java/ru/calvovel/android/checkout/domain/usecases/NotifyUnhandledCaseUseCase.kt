/*
 * Reports a message the state machine could not handle in its current state: debuggable builds
 * crash with both values in the error text, and other builds record a non-fatal Crashlytics
 * report.
 */
package ru.calvovel.android.checkout.domain.usecases

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.core.di.app.AppConfigurationProvider

/**
 * Бизнес-логика по обработке не учтенного случая в стейт машине.
 *
 * @property firebaseCrashlytics инстанс фаербейз крашлитикса
 */
class NotifyUnhandledCaseUseCase(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val appConfigurationProvider: AppConfigurationProvider
) {
    operator fun invoke(state: Any, msg: Any) {
        if (appConfigurationProvider.buildType().isDebuggable) {
            error("Can't handle message: $msg, current state: $state")
        }
        firebaseCrashlytics.setCustomKey(
            "non_fatal_priority",
            "error"
        )
        // State and message are stored through toString and are set before recordException so the
        // report carries them.
        firebaseCrashlytics.setCustomKey("state", state.toString())
        firebaseCrashlytics.setCustomKey("msg", msg.toString())
        firebaseCrashlytics.recordException(IllegalStateException("Unhandled case"))
    }
}
