/*
 * Unwraps the secret's Either, returning the Right string or throwing the Left throwable
 * unchanged.
 */
@file:JvmName("AESUtilsKt")

package ru.calvovel.android.core.security

import ru.calvovel.android.core.utils.Either

fun Either<out Throwable, String>.resultOrThrow(): String {
    return when (this) {
        is Either.Left -> throw value

        is Either.Right -> value
    }
}
