/*
 * Parser error that wraps a throwable, reusing its message and keeping it as the cause.
 */
package ru.calvovel.android.reader.parsers

class ParserFatalError(cause: Throwable) : ParserError(cause.message, cause)
