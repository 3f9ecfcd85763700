/*
 * Reports whether donations are available for an author, treating a failed or null repository
 * result as unavailable, false.
 */
package ru.calvovel.android.author.domain

import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.shared.author.domain.AuthorRepository

class GetDonationAvailabilityUseCase(private val authorRepository: AuthorRepository) {

    suspend operator fun invoke(authorId: String): Boolean {
        return authorRepository.getDonationAvailability(authorId).rightOrNull() ?: false
    }
}
