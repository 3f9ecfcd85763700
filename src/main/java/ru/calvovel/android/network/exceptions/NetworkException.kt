/*
 * Defines a RuntimeException that carries an HTTP status code, built from either a message or a
 * cause, whose message always appends that code.
 */
package ru.calvovel.android.network.exceptions

import java.util.Locale

class NetworkException : RuntimeException {

    var httpCode = 0
        private set

    constructor(message: String?, httpCode: Int) : super(message) {
        this.httpCode = httpCode
    }

    constructor(cause: Throwable?, httpCode: Int) : super(cause) {
        this.httpCode = httpCode
    }

    override val message: String?
        get() {
            // For message "Timeout" and code 504 this gives "Timeout. Http code is: 504"; with the
            // cause constructor the base message is the cause's toString, and a null base prints
            // as "null".
            return String.format(Locale.getDefault(), "%s. Http code is: %d", super.message, httpCode)
        }
}
