package org.koin.generated.DefaultKy

import android.util.Log

/** The sign-in SDK's log: every line goes to the Android log under its tag. */
object Logger {
    @JvmStatic
    fun d(tag: String, message: Any?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun e(tag: String, message: Any?) {
        Log.e(tag, message.toString())
    }

    @JvmStatic
    fun i(tag: String, message: Any?) {
        Log.i(tag, message.toString())
    }

    @JvmStatic
    fun debug(tag: String, message: Any?) = d(tag, message)

    @JvmStatic
    fun error(tag: String, message: Any?) = e(tag, message)

    @JvmStatic
    fun warn(tag: String, message: Any?) {
        Log.w(tag, message.toString())
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun info(tag: String, message: Any?, isDebugLevel: Boolean = false) = i(tag, message)

    /** [detail] is a debug flag or a throwable; a throwable is logged with the line. */
    @JvmStatic
    @JvmOverloads
    fun log(tag: String, message: Any?, detail: Any? = null, mask: Int = 0) {
        if (detail is Throwable) Log.d(tag, message.toString(), detail) else d(tag, message)
    }

    @JvmStatic
    fun logMessage(tag: String, message: Any?) = d(tag, message)

    @JvmStatic
    fun logTag(tag: String, message: Any?) = d(tag, message)

    @JvmStatic
    fun logContext(tag: String) = d(tag, tag)
}

typealias Logger2 = Logger
