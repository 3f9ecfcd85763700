/*
 * Exception whose cause is the first given throwable, or null when none is passed.
 */
package ru.rustore.sdk.reactive.core

class CompositeException(message: String, vararg cause: Throwable) : Exception(message, cause.firstOrNull())
