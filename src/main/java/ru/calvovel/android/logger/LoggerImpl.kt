/*
 * Sends each log call to every InternalLogger in the list, in list order. Every overload ends in
 * one of the four full methods, which pick a Priority and hand off to writeToLoggers. A missing
 * tag is filled from the calling class's simple name, read from the stack trace. Messages of
 * MAX_LINE_LENGTH characters or more are split by line and into chunks before they are written.
 */
package ru.calvovel.android.logger

import kotlin.math.min

import ru.calvovel.android.logger.loggersimpl.InternalLogger
import ru.calvovel.android.logger.loggersimpl.StackTraceProvider

internal class LoggerImpl(
    private val loggers: List<InternalLogger>,
    private val stackTraceProvider: StackTraceProvider
) : Logger {

    companion object {
        /**
         * Fallback tag used when the stack trace is too short to hold a caller frame.
         */
        const val DEFAULT_TAG = "Logger"
        /**
         * Messages of this length or more take the splitting path, and no chunk written is longer
         * than this.
         */
        const val MAX_LINE_LENGTH = 4000
        const val STACKTRACE_DEPTH = 3
    }

    // Uses the caller's simple class name as tag, trimmed to 23 characters
    private fun resolveCallerTag(): String {
        val stackTrace = stackTraceProvider.getStackTrace()
        // A trace with STACKTRACE_DEPTH frames or fewer has no frame at that index, so the default
        // tag is returned.
        if (stackTrace.size > STACKTRACE_DEPTH) {
            // The frame at this index is taken as the caller, so which class becomes the tag
            // depends on how many calls lie between the caller and getStackTrace; adding a wrapper
            // method shifts it.
            val callerClass = stackTrace[STACKTRACE_DEPTH]
            val fullClassName = callerClass.className
            // Keeps the text after the last dot and before the first dollar sign, so
            // a.b.Screen$onClick$1 becomes Screen.
            val simpleClassName = fullClassName.split(".").lastOrNull()?.split("$")?.firstOrNull()
            return if (simpleClassName != null && simpleClassName.length <= 23) {
                simpleClassName
            } else {
                // Names longer than 23 characters keep only their first 23 characters.
                simpleClassName?.substring(0, 23)
            } ?: DEFAULT_TAG
        }
        return DEFAULT_TAG
    }

    private fun writeToLoggers(logLevel: Priority, tag: String, message: String, throwable: Throwable?) {
        // A message of exactly 4000 characters is not sent whole here; it takes the splitting path
        // and goes out as a single chunk.
        if (message.length < MAX_LINE_LENGTH) {
            loggers.forEach {
                it.log(logLevel, tag, message, throwable)
            }
            return
        }
        // Long messages are split at line breaks, and lines longer than
        // MAX_LINE_LENGTH are split into chunks of that size

        var i = 0
        while (i < message.length) {
            // next marks the end of the current line: the next newline, or the end of the message
            // if no newline remains.
            var next = message.indexOf('\n', i)
            if (next == -1) next = message.length
            do {
                // Example: a 9000-character line gives the chunks 0..4000, 4000..8000 and
                // 8000..9000; an empty line between two newlines still logs one empty chunk.
                val end = min(next, i + MAX_LINE_LENGTH)
                val messageChunk = message.substring(i, end)
                loggers.forEach {
                    // The same throwable is passed along with every chunk.
                    it.log(logLevel, tag, messageChunk, throwable)
                }
                i = end
            } while (i < next)
            // Steps over the newline, so newline characters are never written.
            i++
        }
    }

    override fun d(message: String) {
        d(null, resolveCallerTag(), message)
    }

    override fun e(message: String) {
        e(null, resolveCallerTag(), message)
    }

    override fun i(message: String) {
        i(null, resolveCallerTag(), message)
    }

    override fun w(message: String) {
        w(null, resolveCallerTag(), message)
    }

    override fun d(tag: String, message: String) {
        d(null, tag, message)
    }

    override fun e(tag: String?, message: String) {
        // Only e takes a nullable tag in this overload, and a null tag falls back to the caller's
        // class name.
        e(null, tag ?: resolveCallerTag(), message)
    }

    override fun i(tag: String, message: String) {
        i(null, tag, message)
    }

    override fun w(tag: String, message: String) {
        w(null, tag, message)
    }

    override fun d(t: Throwable, message: String) {
        d(t, resolveCallerTag(), message)
    }

    override fun e(t: Throwable, message: String) {
        e(t, resolveCallerTag(), message)
    }

    override fun i(t: Throwable, message: String) {
        i(t, resolveCallerTag(), message)
    }

    override fun w(t: Throwable, message: String) {
        w(t, resolveCallerTag(), message)
    }

    override fun d(t: Throwable) {
        // The throwable-only d and i overloads log an empty message, while e and w log "error".
        d(t, resolveCallerTag(), "")
    }

    override fun e(t: Throwable) {
        e(t, resolveCallerTag(), "error")
    }

    override fun i(t: Throwable) {
        i(t, resolveCallerTag(), "")
    }

    override fun w(t: Throwable) {
        w(t, resolveCallerTag(), "error")
    }

    override fun d(t: Throwable?, tag: String?, message: String) {
        // The four full methods are where a null tag is resolved and the level is fixed, and every
        // other overload ends up in one of them.
        writeToLoggers(Priority.DEBUG, tag = tag ?: resolveCallerTag(), message = message, throwable = t)
    }

    override fun e(t: Throwable?, tag: String?, message: String) {
        writeToLoggers(Priority.ERROR, tag = tag ?: resolveCallerTag(), message = message, throwable = t)
    }

    override fun i(t: Throwable?, tag: String?, message: String) {
        writeToLoggers(Priority.INFO, tag = tag ?: resolveCallerTag(), message = message, throwable = t)
    }

    override fun w(t: Throwable?, tag: String?, message: String) {
        writeToLoggers(Priority.WARN, tag = tag ?: resolveCallerTag(), message = message, throwable = t)
    }
}
