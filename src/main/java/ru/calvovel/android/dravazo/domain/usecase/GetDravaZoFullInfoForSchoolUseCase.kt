/*
 * Builds the school version of a book's full offer info. It loads the regular info, then filters
 * it through the three school checks. If the primary offer passes, rejected secondary offers are
 * dropped and a rejected secondary action becomes null. If the primary offer fails, a local
 * primary offer replaces the server data, or an invalid-response failure is returned. Load
 * failures are passed through unchanged.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.dravazo.domain.DravaZoBookInfo
import ru.calvovel.android.dravazo.domain.GetDravaZoFailure
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoDomain
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.dravazo.domain.model.SecondaryActionDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain
import ru.calvovel.android.core.utils.Either

class GetDravaZoFullInfoForSchoolUseCase(
    private val getDravaZoFullInfoUseCase: GetDravaZoFullInfoUseCase,
    private val checkIsValidPrimaryDravaZoTypeForSchoolUseCase: CheckIsValidPrimaryDravaZoTypeForSchoolUseCase,
    private val checkIsValidSecondaryDravaZoTypeForSchoolUseCase: CheckIsValidSecondaryDravaZoTypeForSchoolUseCase,
    private val getDravaZoFullInfoWithLocalPrimaryOfferUseCase: GetDravaZoFullInfoWithLocalPrimaryOfferUseCase,
    private val checkIsValidSecondaryActionForSchoolUseCase: CheckIsValidSecondaryActionTypeForSchoolUseCase
) {

    suspend operator fun invoke(
        dravaZoBookInfo: DravaZoBookInfo
    ): Either<GetDravaZoFailure, DravaZoFullInfo> {
        // A Left result is returned as-is, so school filtering only ever sees a successful load.
        val dravaZo = getDravaZoFullInfoUseCase(dravaZoBookInfo)
        val dravaZoFullInfo = when (dravaZo) {
            is Either.Left -> return dravaZo
            is Either.Right -> dravaZo.value
        }
        // Example: a server primary of type Free fails the school check, becomes null, and sends
        // control to the fallback branch.
        val primaryDravaZo = dravaZoFullInfo.primaryDravaZo.validateType()
        return if (primaryDravaZo != null) {
            // copy keeps every field not listed. mapNotNull drops rejected secondary offers, so
            // the list can come back empty.
            dravaZoFullInfo.copy(
                secondaryDravaZoList = dravaZoFullInfo.secondaryDravaZoList.mapNotNull { secondaryDravaZoList ->
                    secondaryDravaZoList.validateType()
                },
                primaryDravaZo = primaryDravaZo,
                secondaryAction = dravaZoFullInfo.secondaryAction?.validateSecondaryAction()
            ).let { Either.Right(it) }
        } else {
            // In this branch the loaded server info is discarded. Only a local offer type is
            // passed on, and the library-request flag is checked first, so a requested book with
            // price 0f still gets the requested-from-library offer.
            when {
                dravaZoBookInfo.isRequestedFromLibrary -> getDravaZoFullInfoWithLocalPrimaryOfferUseCase(
                    PrimaryDravaZoTypeDomain.LocalOfferForSchoolArtIsRequestedFromLibrary
                ).let { Either.Right(it) }

                // This is an exact float comparison. A price of 0f falls back to
                // RequestFromLibrary, while a price of 0.5f reaches the failure below.
                dravaZoBookInfo.inAppPrice == 0f -> getDravaZoFullInfoWithLocalPrimaryOfferUseCase(
                    PrimaryDravaZoTypeDomain.RequestFromLibrary
                ).let { Either.Right(it) }

                else -> {
                    // A primary offer the school flow rejects, on a paid book not requested from
                    // the library, is reported as an invalid server response.
                    Either.Left(GetDravaZoFailure.InvalidServerResponse)
                }
            }
        }
    }

    /**
     * takeIf returns the receiver when its type passes the school check, and null otherwise; the
     * two functions below follow the same pattern.
     */
    private fun PrimaryDravaZoDomain.validateType(): PrimaryDravaZoDomain? {
        return this.takeIf {
            checkIsValidPrimaryDravaZoTypeForSchoolUseCase(this.type)
        }
    }

    private fun SecondaryDravaZoDomain.validateType(): SecondaryDravaZoDomain? {
        return this.takeIf {
            checkIsValidSecondaryDravaZoTypeForSchoolUseCase(this.type)
        }
    }

    private fun SecondaryActionDomain.validateSecondaryAction(): SecondaryActionDomain? {
        return this.takeIf {
            checkIsValidSecondaryActionForSchoolUseCase(this.type)
        }
    }

}
