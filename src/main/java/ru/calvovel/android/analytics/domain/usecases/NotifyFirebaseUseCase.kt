/*
 * Reports a failed analytics send to Crashlytics as a non-fatal, setting the priority key first so
 * this report carries it, then recording a SendAnalyticsException built from the error.
 */
package ru.calvovel.android.analytics.domain.usecases

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
class NotifyFirebaseUseCase(
    private val crashlytics: FirebaseCrashlytics
) {

    internal suspend operator fun invoke(error: Throwable?) {
        crashlytics.setCustomKey("non_fatal_priority", "error")
        val exception = SendAnalyticsException(error)
        crashlytics.recordException(exception)
    }
}
