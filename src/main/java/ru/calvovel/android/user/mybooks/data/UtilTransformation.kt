/*
 * On Left, swaps in a cached value when one exists, and otherwise keeps the original error; a
 * Right passes through unchanged.
 */
package ru.calvovel.android.user.mybooks.data

import ru.calvovel.android.core.utils.Either

fun <A, B>Either<A, B>.transformByCache(getCache: () -> B?): Either<A, B> {
    when (this) {
        is Either.Left -> {
            val value = getCache() ?: return Either.Left(this.value)
            // An empty cached list counts as no cache, so callers get the error rather than an
            // empty success.
            if (value is List<*> && value.isEmpty()) return Either.Left(this.value)
            return Either.Right(value)
        }
        is Either.Right -> {
            return Either.Right(value)
        }
    }
}
