/*
 * Wraps a value with its validation outcome, keeping the data even when invalid so it can be shown
 * next to the error.
 */
package ru.calvovel.android.checkout.presentation.model

sealed interface Validatable<out T, out E> {

    val data: T

    val isValid: Boolean
        get() = this is Valid

    data class Valid<T>(override val data: T) : Validatable<T, Nothing>

    data class Invalid<T, E>(
        override val data: T,
        val error: E
    ) : Validatable<T, E>
}
