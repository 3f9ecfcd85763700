package ru.calvovel.android.logger.loggersimpl

/**
 * Provides a stack trace from which a log tag can be derived.
 */
internal interface StackTraceProvider {
    /**
     * Frame order follows the platform's stack trace order, innermost call first.
     */
    fun getStackTrace(): Array<StackTraceElement>
}
