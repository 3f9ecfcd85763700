package ru.calvovel.android.dravazo.domain.scenario

import ru.calvovel.android.dravazo.domain.DravaZoBookInfo
import ru.calvovel.android.dravazo.domain.GetDravaZoFailure
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.core.utils.Either

interface GetDravaZoFullInfoScenario {
    /**
     * A null result is allowed alongside the Left and Right outcomes.
     */
    suspend operator fun invoke(
        dravaZoBookInfo: DravaZoBookInfo,
        planAvailability: Boolean = false
    ): Either<GetDravaZoFailure, DravaZoFullInfo>?
}
