package ru.calvovel.android.network.foundation.utils

import ru.calvovel.android.core.utils.Either

/** [handleNetworkExceptions] under the names that the repositories and use cases call it by. */
inline fun <T> safeApiCall(block: () -> T): Either<NetworkFailure, T> = handleNetworkExceptions(block)

inline fun <T> safeCall(block: () -> T): Either<NetworkFailure, T> = handleNetworkExceptions(block)

inline fun <T> runCatchingFoundationApiError(block: () -> T): Either<NetworkFailure, T> = handleNetworkExceptions(block)

inline fun <T> doWithLogErrors(block: () -> T): Either<NetworkFailure, T> = handleNetworkExceptions(block)
