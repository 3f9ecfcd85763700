/*
 * Forwards selected log calls to LitresLoggerRepository in the background. log filters by tag and
 * by the isLitres/isListen configuration flags on the caller's thread, then launches a coroutine
 * on the scope. Inside that coroutine the mutex runs sends one at a time and guards the
 * pendingDivider flag, which is shared between calls. The repository is created lazily on the
 * first send, and each result is only written to logcat.
 */
package ru.calvovel.android.litreslogger

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.litreslogger.domain.repository.LitresLoggerRepository
import ru.calvovel.android.logger.Priority
import ru.calvovel.android.logger.loggersimpl.InternalLogger

/**
 * Internal logger that sends messages with error tags through [LitresLoggerRepository]
 */
@Suppress("ExternalAnnotation")
class LitresLoggerInternal(
    private val repository: Lazy<LitresLoggerRepository>,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val scope: CoroutineScope = CoroutineScope(dispatcherProvider.io())
) : InternalLogger {
    /**
     * Only these exact tags are forwarded; any other tag is ignored whatever its priority.
     */
    private val errorTags = listOf(
        "checkout",
        "auth_error",
        "download_ebook_error",
        "download_audiobook_error",
        "open_ebook_error",
        "open_audiobook_error",
        "player_error",
        "download_audiobook_server_error"
    )

    /**
     * Held for the whole send, including the network call, so a slow request delays the queued
     * ones.
     */
    private val sendMutex = Mutex()
    /**
     * Set by a divider message and cleared by the next sent message; read and written only under
     * sendMutex.
     */
    private var pendingDivider: Boolean = false

    override fun log(priority: Priority, tag: String, message: String, t: Throwable?) {
        val appConfiguration = appConfigurationProvider.appConfiguration
        val isLoggingAllowed = appConfiguration.isLitres || appConfiguration.isListen

        if (tag in errorTags && isLoggingAllowed) {
            scope.launch {
                sendMutex
                    .withLock {
                        // A divider is not sent itself, it only marks the next message
                        val logMessage = if (message.startsWith("=====") || message.startsWith(
                                "----"
                            )
                        ) {
                            Log.d(
                                LITRES_LOGGER_TAG,
                                "Is divider message. Skip."
                            )
                            // Example: "=====" then "Boom" sends only ">>>> Boom"; two dividers in
                            // a row still prefix just one message.
                            pendingDivider = true
                            return@withLock
                        } else if (pendingDivider) {
                            pendingDivider = false
                            "$LINE_STARTER_AFTER_DIVIDER $message"
                        } else {
                            message
                        }

                        Log.d(
                            LITRES_LOGGER_TAG,
                            "Send \"$tag\" message"
                        )
                        // With no throwable the stacktrace is empty, so the sent body still ends
                        // in a newline, e.g. "Boom\n".
                        val stacktrace = t?.stackTraceToString() ?: ""
                        // Failures are only logged; the message is not retried or kept.
                        when (val sendLogResult =
                            repository.value.sendLog(priority, tag, "$logMessage\n$stacktrace")) {
                            is Either.Left -> Log.d(
                                LITRES_LOGGER_TAG,
                                "Send fail \n ${sendLogResult.value?.stackTraceToString()}"
                            )

                            is Either.Right -> Log.d(
                                LITRES_LOGGER_TAG,
                                "Send success"
                            )
                        }
                    }
            }
        }
    }

    companion object {
        const val LITRES_LOGGER_TAG = "LITRES_LOGGER_TAG"
        const val LINE_STARTER_AFTER_DIVIDER = ">>>>"
    }
}
