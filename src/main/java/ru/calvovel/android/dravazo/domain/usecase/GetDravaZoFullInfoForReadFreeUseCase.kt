/*
 * Chooses the source of full DravaZo info for free reading from three inputs, checked in order:
 * the audio flag, network availability and the FakeDoorSubscriptionFree test.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.dravazo.domain.DravaZoBookInfo
import ru.calvovel.android.dravazo.domain.GetDravaZoFailure
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.utils.Either

class GetDravaZoFullInfoForReadFreeUseCase(
    private val getDravaZoFullInfoWithLocalPrimaryOfferUseCase: GetDravaZoFullInfoWithLocalPrimaryOfferUseCase,
    private val abTestEnabledUseCase: AbTestEnabledUseCase,
    private val getDravaZoFullInfoUseCase: GetDravaZoFullInfoUseCase,
    private val networkChecker: NetworkChecker
) {

    suspend operator fun invoke(
        dravaZoBookInfo: DravaZoBookInfo
    ): Either<GetDravaZoFailure, DravaZoFullInfo> {
        return if (dravaZoBookInfo.isAnyAudio) {
            // Audio books get the same local offer that the listen use case gives to non-audio
            // books, so each flow points users to the other.
            Either.Right(getDravaZoFullInfoWithLocalPrimaryOfferUseCase(PrimaryDravaZoTypeDomain.LocalOfferOpenLitresApp))
        } else {
            // The connection check runs before the test lookup, so offline users never reach
            // abTestEnabledUseCase.
            if (networkChecker.hasConnection()) {
                return if (abTestEnabledUseCase.invoke(ABTest.FakeDoorSubscriptionFree)) {
                    // This is the only branch that can return a Left.
                    getDravaZoFullInfoUseCase.invoke(dravaZoBookInfo)
                } else {
                    Either.Right(getDravaZoFullInfoWithLocalPrimaryOfferUseCase(PrimaryDravaZoTypeDomain.LocalOfferArtIsMine))
                }
            } else {
                // Offline falls back to the same LocalOfferArtIsMine offer as the disabled test,
                // whether or not the book is actually owned.
                Either.Right(getDravaZoFullInfoWithLocalPrimaryOfferUseCase(PrimaryDravaZoTypeDomain.LocalOfferArtIsMine))
            }
        }
    }
}
