package ru.calvovel.android.dravazo.domain

import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.core.utils.Either

interface DravaZoFullInfoRepository {
    /**
     * A failure comes back as a Left of GetDravaZoFailure, not as a thrown error, so callers must
     * handle both branches.
     */
    suspend fun getDravaZoFullInfo(bookId: Long): Either<GetDravaZoFailure, DravaZoFullInfo>
    fun abTestReadFreeFakeDoorEnabled(): Boolean
}
