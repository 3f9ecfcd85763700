/*
 * Fetches the popular authors from AuthorApi through safeApiCall and unwraps the response
 * envelope. Callers get either the NetworkFailure from safeApiCall, passed through unchanged, or
 * the bare list of AuthorShort items.
 */
package ru.calvovel.android.shared.author.data.authors

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.AuthorApi
import ru.calvovel.android.network.foundation.models.author.authorshort.AuthorShort
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.safeApiCall

class PopularAuthorsRemoteDataSource(
    private val authorApi: AuthorApi
) {
    suspend fun requestPopularAuthors(): Either<NetworkFailure, List<AuthorShort>> =
        when (val response = safeApiCall { authorApi.getPopularAuthors() }) {
            is Either.Left -> response
            is Either.Right -> {
                // The list sits under payload.data, and the wrapper is dropped here so the
                // repository only ever sees the list itself.
                val authorsList = response.value.payload.data
                Either.Right(value = authorsList)
            }
        }
}
