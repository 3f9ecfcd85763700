/*
 * Pairs data with its validation outcome, where only Invalid carries an error.
 */
package ru.calvovel.android.checkout.core.presentation.model

sealed interface Validatable<T, out E> {

    val data: T

    val isValid: Boolean
        get() = this is Valid<*>

    /**
     * The Nothing error type lets Valid fit any Validatable<T, E>.
     */
    data class Valid<T>(
        override val data: T,
    ) : Validatable<T, Nothing>

    data class Invalid<T, E>(
        override val data: T,
        val error: E,
    ) : Validatable<T, E>
}
