/*
 * Gets per-section book counts from MyBooksCountRepository, returning its Either of a network
 * failure or a SectionBookCount unchanged.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.user.mybooks.domain.entity.SectionBookCount
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksCountRepository

@AllOpen
class GetMyBooksCountUseCase(private val myBooksCountRepository: MyBooksCountRepository) {

    /**
     * The refresh flag goes straight to the repository; this class adds no caching or mapping of
     * its own.
     */
    suspend operator fun invoke(refresh: Boolean): Either<NetworkFailure, SectionBookCount> {
        return myBooksCountRepository.getMyBooksCount(refresh)
    }
}
