package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplLaunchEventTrackClosure(
    private val block: suspend () -> Unit,
    private val analytics: AppAnalyticsImpl,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Catches every Throwable but cancellation from the block so an analytics error never propagates out of the
     * coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Reports the failure as a non-fatal with priority "error".
            RecordExceptionShortcut.d(analytics, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
