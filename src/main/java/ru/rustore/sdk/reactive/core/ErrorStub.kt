/*
 * Default error handler that throws IllegalStateException for any error it receives.
 */
package ru.rustore.sdk.reactive.core

val errorStub: (Throwable) -> Unit = {
    throw IllegalStateException("Error not implemented")
}
