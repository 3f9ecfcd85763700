/*
 * Implements LitresTrace as a no-op: start, stop and remove return at once and touch no state.
 */
package ru.calvovel.android.performance

import ru.calvovel.android.performance.domain.models.LitresTrace

internal class LitresTraceImpl(
    traceTitle: String = "",
    sentryEnabled: Boolean = false,
    firebaseEnabled: Boolean = false,
    deviceType: String = "",
) : LitresTrace {
    override fun start() {
    }

    override fun stop() {
    }

    override fun remove() {
    }
}
