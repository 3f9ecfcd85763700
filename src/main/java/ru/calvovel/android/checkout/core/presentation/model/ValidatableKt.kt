/*
 * Builds a Validatable by running a checker on data, and reads the data back only when valid.
 */
@file:JvmName("ValidatableKt")

package ru.calvovel.android.checkout.core.presentation.model

import ru.calvovel.android.checkout.core.presentation.model.Validatable.Invalid
import ru.calvovel.android.checkout.core.presentation.model.Validatable.Valid

fun <T, E> Validatable<T, E>.validDataOrNull(): T? =
    when (this) {
        is Valid -> this.data
        is Invalid -> null
    }

fun <T, E> validate(
    data: T,
    validate: (T) -> E?,
): Validatable<T, E> {
    val error = validate(data)

    // A null result means no error and yields Valid; any non-null result becomes the Invalid
    // error.
    return if (error == null) {
        Valid(data)
    } else {
        Invalid(data, error)
    }
}
