/*
 * Holds either a Left value, which parseDateWithFormat uses for errors, or a Right result. Its
 * operations are right-biased: map and flatMap transform only a Right and pass a Left through,
 * while fold and getOrElse reduce both sides to one value.
 */
package ru.calvovel.android.core.utils

import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
sealed class Either<out A, out B> {
    /**
     * Because the other side is fixed to Nothing, a Left can be returned as Either<A, C> for any
     * C, unchanged.
     */
    data class Left<out T>(val value: T) : Either<T, Nothing>()
    data class Right<out T>(val value: T) : Either<Nothing, T>()

    inline fun <C> fold(ifLeft: (A) -> C, ifRight: (B) -> C): C = when (this) {
        is Left -> ifLeft(value)
        is Right -> ifRight(value)
    }

    inline fun <C> map(transform: (B) -> C): Either<A, C> = when (this) {
        is Left -> this
        is Right -> Right(transform(value))
    }

    inline fun <C> mapRight(transform: (B) -> C): Either<A, C> = map(transform)

    inline fun <C> mapLeft(transform: (A) -> C): Either<C, B> = when (this) {
        is Left -> Left(transform(value))
        is Right -> this
    }

    /**
     * The transform's Either becomes the result, so a chain stops at the first Left.
     */
    inline fun <C> flatMap(transform: (B) -> Either<@UnsafeVariance A, C>): Either<A, C> = when (this) {
        is Left -> this
        is Right -> transform(value)
    }

    inline fun <C> flatMapRight(transform: (B) -> Either<@UnsafeVariance A, C>): Either<A, C> = flatMap(transform)

    inline fun getOrElse(onLeft: (A) -> @UnsafeVariance B): B = when (this) {
        is Left -> onLeft(value)
        is Right -> value
    }

    inline fun onLeft(action: (A) -> Unit): Either<A, B> = also { if (it is Left) action(it.value) }

    inline fun onRight(action: (B) -> Unit): Either<A, B> = also { if (it is Right) action(it.value) }

    companion object
}

