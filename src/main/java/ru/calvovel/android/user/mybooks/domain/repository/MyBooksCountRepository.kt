/*
 * Contract for reading and changing per-section book counts, where a read either fails with a
 * network failure or returns a SectionBookCount.
 */
package ru.calvovel.android.user.mybooks.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.user.mybooks.domain.entity.SectionBookCount
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

interface MyBooksCountRepository {

    /**
     * DeleteUserArtFromMyBooksScenario calls this with a single entry mapping the affected section
     * to -1.
     */
    suspend fun updateMyBooksCount(mapOfData: Map<BookSectionType, Int>)
    suspend fun getMyBooksCount(
        refresh: Boolean
    ): Either<NetworkFailure, SectionBookCount>

}
