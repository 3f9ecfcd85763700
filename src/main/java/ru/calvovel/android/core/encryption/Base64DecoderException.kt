/*
 * An Exception subclass whose only constructor requires a message.
 */
package ru.calvovel.android.core.encryption

class Base64DecoderException : Exception {
    constructor(message: String) : super(message)
}
