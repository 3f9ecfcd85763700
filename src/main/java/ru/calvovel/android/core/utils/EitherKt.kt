package ru.calvovel.android.core.utils

fun <B> Either<*, B>.rightOrNull(): B? = (this as? Either.Right)?.value

fun <A> Either<A, *>.leftOrNull(): A? = (this as? Either.Left)?.value

/** The value of whichever side is set. */
fun <T> Either<T, T>.take(): T = fold({ it }, { it })

fun <T> T.left(): Either<T, Nothing> = Either.Left(this)

fun <T> T.right(): Either<Nothing, T> = Either.Right(this)

inline fun <A, B, C> Either<A, B>.leftFlatMap(transform: (A) -> Either<C, B>): Either<C, B> = when (this) {
    is Either.Left -> transform(value)
    is Either.Right -> this
}

suspend fun <A, B, C> Either<A, B>.mapRightSuspend(transform: suspend (B) -> C): Either<A, C> = when (this) {
    is Either.Left -> this
    is Either.Right -> Either.Right(transform(value))
}

/** The first failure of the list, or all the values when none failed. */
fun <A, B> List<Either<A, B>>.firstLeftOrRightList(): Either<A, List<B>> =
    firstOrNull { it is Either.Left }?.let { Either.Left((it as Either.Left).value) }
        ?: Either.Right(map { (it as Either.Right).value })
