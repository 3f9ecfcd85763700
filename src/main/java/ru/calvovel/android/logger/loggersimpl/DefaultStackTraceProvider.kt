/*
 * Returns the current call stack by creating, not throwing, a Throwable.
 */
package ru.calvovel.android.logger.loggersimpl

internal class DefaultStackTraceProvider : StackTraceProvider {
    override fun getStackTrace(): Array<StackTraceElement> {
        return Throwable("only for retrieving tag").stackTrace
    }
}
