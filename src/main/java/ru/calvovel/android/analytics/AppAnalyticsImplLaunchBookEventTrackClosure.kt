package ru.calvovel.android.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Runs an analytics block as a coroutine body; any Throwable it throws other than cancellation is caught and recorded to
 * Crashlytics with the book id attached.
 */
class AppAnalyticsImplLaunchBookEventTrackClosure(
    private val block: suspend () -> Unit,
    private val bookId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("book_id", bookId)
                setCustomKey("non_fatal_priority", "error")
                // Recorded as non-fatal, so the caller's coroutine completes normally instead of
                // failing.
                recordException(e)
            }
        }
    }
}
