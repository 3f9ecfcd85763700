/*
 * A sealed set of author-fetch failures, either a caught exception or a network failure, so `when`
 * checks over it can be exhaustive.
 */
package ru.calvovel.android.domain.author

import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed interface GetAuthorError {

    data class AuthorException(val exception: Exception) : GetAuthorError

    data class AuthorNetworkFailure(val networkFailure: NetworkFailure) : GetAuthorError
}
