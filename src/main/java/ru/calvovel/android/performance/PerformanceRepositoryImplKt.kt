/*
 * Shared Sentry constants, plus helpers that rename a span or transaction before finishing it as
 * aborted, and that add a dev prefix.
 */
package ru.calvovel.android.performance

import io.sentry.ISpan
import io.sentry.ITransaction
import io.sentry.SpanStatus

const val SENTRY_OPERATION = "perf.track"

const val DEVELOPMENT_SUFFIX = "dev_"

internal fun ISpan.removeSpan() {
    description = ("drop_unusable_items")
    finish(SpanStatus.ABORTED)
}

internal fun ITransaction.removeTrace() {
    name = "drop_unusable_items"
    finish(SpanStatus.ABORTED)
}

/**
 * For example, "x" becomes "dev_x" when debuggable.
 */
internal fun String.appendDevPrefix(isDebuggable: Boolean): String {
    return if (isDebuggable) {
        DEVELOPMENT_SUFFIX + this
    } else {
        this
    }
}
