/*
 * Reports a state and message pair that the caller could not handle. Debuggable builds crash at
 * once, because error() throws IllegalStateException. Other builds attach both values as
 * Crashlytics custom keys and record a non-fatal exception.
 */
package ru.calvovel.android.checkout.core.domain.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class NotifyUnhandledCaseUseCase(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val appConfigurationProvider: AppConfigurationProvider
) {

    operator fun invoke(state: Any, msg: Any) {
        if (appConfigurationProvider.buildType().isDebuggable()){
            error("Can't handle message: $msg, current state: $state")
        }
        // The keys are set before recordException so that they are attached to this report.
        with(firebaseCrashlytics) {
            setCustomKey("non_fatal_priority", "error")
            setCustomKey("state", state.toString())
            setCustomKey("msg", msg.toString())
            recordException(IllegalStateException("Unhandled case"))
        }
    }
}
