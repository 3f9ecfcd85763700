package ru.calvovel.android.core.utils

import ru.calvovel.android.core.annotations.AllOpen

/**
 * Left holds the failure and Right the success value. Each side fixes the other type parameter to
 * Nothing.
 */
@AllOpen
sealed class Either<out A, out B> {
    data class Left<out T>(val value: T) : Either<T, Nothing>()
    data class Right<out T>(val value: T) : Either<Nothing, T>()

    companion object
}
