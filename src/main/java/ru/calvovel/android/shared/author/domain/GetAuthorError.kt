/*
 * Splits author-loading failures into caught exceptions and network failures, and exposes an error
 * code taken only from HTTP failures.
 */
package ru.calvovel.android.shared.author.domain

import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed interface GetAuthorError {
    data class AuthorException(val exception: Exception): GetAuthorError
    data class AuthorNetworkFailure(val networkFailure: NetworkFailure): GetAuthorError

    /**
     * This is null for exceptions and for network failures that are not HTTP failures.
     */
    val errorCode: Int?
        get() = when(this){
            is AuthorNetworkFailure -> (networkFailure as? NetworkFailure.HttpFailure)?.code
            is AuthorException -> null
        }
}
