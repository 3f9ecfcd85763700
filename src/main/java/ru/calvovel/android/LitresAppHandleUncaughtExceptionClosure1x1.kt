/*
 * Stores a throwable's class name, message, stack trace, thread name and time in the debug crash
 * DataStore record, and leaves the record's other fields as they were.
 */
package ru.calvovel.android

import kotlinx.coroutines.CoroutineScope

/**
 * Saves crash information to DataStore for debug purposes
 */
internal class LitresAppHandleUncaughtExceptionClosure1x1(
    private val app: LitresApp,
    private val e: Throwable,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The thread recorded is the one running this suspend call, and a null message is stored
        // as an empty string.
        app.debugCrashDataStore.dataStore.updateData { current ->
            current.toBuilder()
                .setExceptionClassName(e.javaClass.name)
                .setExceptionMessage(e.message ?: "")
                .setStackTrace(e.stackTraceToString())
                .setThreadName(Thread.currentThread().name)
                .setTimestamp(System.currentTimeMillis())
                .build()
        }
    }
}
