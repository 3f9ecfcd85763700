/*
 * Turns a repository lookup into suggestions that are never an empty list. Any failure except a
 * lost connection, and any empty result, becomes a list holding only the query.
 */
package ru.calvovel.search.suggestions.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetSearchSuggestionsUseCase(
    private val searchSuggestionsRepository: SearchSuggestionsRepository
) {
    suspend operator fun invoke(query: String): Either<NetworkFailure.NoConnection, List<String>> {
        return when (val result = searchSuggestionsRepository.fetch(query)) {
            is Either.Left -> {
                val value = result.value
                // Only a lost connection reaches the caller as an error. For example, fetch("cat")
                // failing any other way yields Right(["cat"]).
                if (value is NetworkFailure.NoConnection) {
                    Either.Left(value)
                } else {
                    Either.Right(listOf(query))
                }
            }
            is Either.Right -> {
                Either.Right(
                    result.value.ifEmpty {
                        listOf(query)
                    }
                )
            }
        }
    }
}
