/*
 * Builds a Validatable from a check that returns an error or null, and reads the data back only
 * when it is valid.
 */
package ru.calvovel.android.checkout.presentation.model

internal inline fun <T, E> Validatable<T, E>.validDataOrNull(): T? {
    return when (this) {
        is Validatable.Invalid -> null
        is Validatable.Valid -> data
    }
}

internal inline fun <T, E> validate(data: T, validate: (T) -> E?): Validatable<T, E> {
    return validate(data)
        ?.let { Validatable.Invalid(data, it) }
        ?: Validatable.Valid(data = data)
}
