package androidx.compose.animation.core.internal

import java.util.concurrent.CancellationException

/**
 * A [CancellationException] that does not capture a stack trace:
 * its stack trace is always set to an empty array.
 */
abstract class PlatformOptimizedCancellationException(
    message: String? = null
) : CancellationException(message) {
    /**
     * The call stack is never captured, so every instance ends up with an empty stack trace.
     */
    override fun fillInStackTrace(): Throwable {
        // Assign an empty array regardless of the StackTraceElement that is set
        stackTrace = emptyStackTrace
        return this
    }
}
