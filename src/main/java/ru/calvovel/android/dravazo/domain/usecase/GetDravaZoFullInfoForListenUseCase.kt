/*
 * Chooses where full DravaZo info for listening comes from: only books flagged isAnyAudio go
 * through GetDravaZoFullInfoUseCase, and only that path can fail.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.dravazo.domain.DravaZoBookInfo
import ru.calvovel.android.dravazo.domain.GetDravaZoFailure
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.core.utils.Either

class GetDravaZoFullInfoForListenUseCase(
    private val getDravaZoFullInfoUseCase: GetDravaZoFullInfoUseCase,
    private val getDravaZoFullInfoWithLocalPrimaryOfferUseCase: GetDravaZoFullInfoWithLocalPrimaryOfferUseCase,
) {

    suspend operator fun invoke(
        dravaZoBookInfo: DravaZoBookInfo
    ): Either<GetDravaZoFailure, DravaZoFullInfo> {
        return if (dravaZoBookInfo.isAnyAudio) {
            getDravaZoFullInfoUseCase.invoke(dravaZoBookInfo)
        } else {
            // Other books always get a Right built from a fixed local primary offer, with no
            // repository call and no failure case.
            Either.Right(getDravaZoFullInfoWithLocalPrimaryOfferUseCase.invoke(PrimaryDravaZoTypeDomain.LocalOfferOpenLitresApp))
        }
    }
}
