/*
 * Suspend data source for authors: one call returns an author or a GetAuthorError, the other a
 * donation-availability flag or a NetworkFailure.
 */
package ru.calvovel.android.shared.author.domain

import ru.calvovel.android.core.models.AuthorDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface AuthorRepository {
    suspend fun getAuthor(authorId: String): Either<GetAuthorError, AuthorDomain>
    suspend fun getDonationAvailability(authorId: String): Either<NetworkFailure, Boolean>
}
