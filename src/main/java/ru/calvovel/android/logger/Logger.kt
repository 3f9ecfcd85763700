/*
 * Declares a logging API with four levels, d, i, e and w, each with five overloads: message only,
 * tag and message, throwable only, throwable and message, and a full form with nullable throwable
 * and tag. Only e's full form gives default values, and logWarning forwards to w(message).
 */
package ru.calvovel.android.logger

interface Logger {

    fun d(message: String)
    fun d(tag: String, message: String)
    fun d(t: Throwable)
    fun d(t: Throwable, message: String)
    fun d(t: Throwable?, tag: String?, message: String)

    fun i(message: String)
    fun i(tag: String, message: String)
    fun i(t: Throwable)
    fun i(t: Throwable, message: String)
    fun i(t: Throwable?, tag: String?, message: String)

    fun e(message: String)
    fun e(tag: String?, message: String)
    fun e(t: Throwable)
    fun e(t: Throwable, message: String)
    fun e(t: Throwable? = null, tag: String? = null, message: String)

    fun w(message: String)
    fun w(tag: String, message: String)
    fun w(t: Throwable)
    fun w(t: Throwable, message: String)
    fun w(t: Throwable?, tag: String?, message: String)

    /** A warning without a tag, as the network layer logs it. */
    fun logWarning(message: String) = w(message)
}
