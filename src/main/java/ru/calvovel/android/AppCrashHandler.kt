/*
 * Logs an uncaught exception, runs a blocking closure in debuggable builds, then passes the
 * exception on to the app's saved default handler.
 */
package ru.calvovel.android

import kotlinx.coroutines.runBlocking

class AppCrashHandler(
    private val app: LitresApp,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        app.logger.e(throwable)
        // Any failure inside this block is swallowed, so the delegation below still runs.
        kotlin.runCatching {
            if (app.appConfigurationProvider.buildType().isDebuggable()) {
                runBlocking(block = LitresAppHandleUncaughtExceptionClosure1x1(app, throwable))
            }
        }
        app.defaultUncaughtExceptionHandler.uncaughtException(thread, throwable)
    }
}
