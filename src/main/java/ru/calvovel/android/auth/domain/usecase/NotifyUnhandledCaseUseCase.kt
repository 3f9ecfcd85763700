/*
 * Reports a state and message pair that a caller could not handle. Debuggable builds crash at
 * once, while other builds send a non-fatal exception to Crashlytics tagged with both values.
 */
package ru.calvovel.android.auth.domain.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class NotifyUnhandledCaseUseCase(
    private val crashlytics: FirebaseCrashlytics,
    private val appConfigurationProvider: AppConfigurationProvider,
) {

    operator fun invoke(
        state: Any,
        msg: Any
    ) {
        // error() throws IllegalStateException, so in debuggable builds none of the Crashlytics
        // calls below run.
        if (appConfigurationProvider.buildType().isDebuggable) {
            error("Can't handle message: $msg, current state: $state")
        }

        crashlytics.setCustomKey("non_fatal_priority", "error")
        crashlytics.setCustomKey("state", state.toString())
        crashlytics.setCustomKey("msg", msg.toString())
        crashlytics.recordException(IllegalStateException("Unhandled case"))
    }
}
