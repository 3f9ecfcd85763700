/*
 * Resolves an art id for the book, then picks an offer source by book flags. The repository serves
 * webtoons and the default case, fixed local offers serve owned or preordered books, and books
 * taken by subscription take a hybrid path. That path loads server data but swaps in a local
 * primary entry, and it falls back to a fully local result only when the network failure is
 * NoConnection. A failed art id lookup is returned without touching the repository.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.dravazo.domain.DravaZoBookInfo
import ru.calvovel.android.dravazo.domain.DravaZoFullInfoRepository
import ru.calvovel.android.dravazo.domain.GetDravaZoFailure
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetDravaZoFullInfoUseCase(
    private val getArtIdForDravaZoUseCase: GetArtIdForDravaZoUseCase,
    private val dravaZoFullInfoRepository: DravaZoFullInfoRepository,
    private val getDravaZoFullInfoWithLocalPrimaryOfferUseCase: GetDravaZoFullInfoWithLocalPrimaryOfferUseCase
) {

    suspend operator fun invoke(dravaZoBookInfo: DravaZoBookInfo): Either<GetDravaZoFailure, DravaZoFullInfo> {
        return when (val artIdResult = getArtIdForDravaZoUseCase.invoke(dravaZoBookInfo)) {
            is Either.Right -> {
                val artId = artIdResult.value
                // Branch order matters: isWebtoon is tested first, so an owned webtoon still goes
                // to the repository.
                when {
                    dravaZoBookInfo.isWebtoon -> {
                        dravaZoFullInfoRepository.getDravaZoFullInfo(artId)
                    }
                    // Owned books split on isPreordered into two local offers; the resolved art id
                    // is not used on either branch.
                    dravaZoBookInfo.isMine && !dravaZoBookInfo.isPreordered -> {
                        Either.Right(getDravaZoFullInfoWithLocalPrimaryOfferUseCase.invoke(PrimaryDravaZoTypeDomain.LocalOfferArtIsMine))
                    }
                    dravaZoBookInfo.isMine && dravaZoBookInfo.isPreordered -> {
                        Either.Right(getDravaZoFullInfoWithLocalPrimaryOfferUseCase.invoke(PrimaryDravaZoTypeDomain.LocalOfferArtIsPreordered))
                    }
                    // Requires availBySubscr to equal exactly 1; when bookGotBySubscr is set and
                    // availBySubscr has any other value, the book drops to the plain repository
                    // call.
                    dravaZoBookInfo.bookGotBySubscr && (dravaZoBookInfo.availBySubscr == 1) -> {
                        val result = dravaZoFullInfoRepository.getDravaZoFullInfo(artId)
                        when(result) {
                            is Either.Left -> {
                                // Only NoConnection wrapped in NetworkFailureWrapper turns into a
                                // local offer; other network failures and other failure types are
                                // returned unchanged.
                                if ((result.value as? GetDravaZoFailure.NetworkFailureWrapper)?.networkFailure is NetworkFailure.NoConnection) {
                                    Either.Right(getDravaZoFullInfoWithLocalPrimaryOfferUseCase.invoke(PrimaryDravaZoTypeDomain.LocalOfferArtIsTakenBySubscription))
                                } else {
                                    result
                                }
                            }
                            is Either.Right -> result
                        }.let { offerResult ->
                            when (offerResult) {
                                is Either.Left -> offerResult
                                is Either.Right -> {
                                    // Even a successful server response has its primary entry
                                    // replaced by the local subscription offer while its secondary
                                    // entries are kept; on the offline path this reapplies the
                                    // same primary.
                                    Either.Right(
                                        offerResult.value.copy(
                                            primaryDravaZo = getDravaZoFullInfoWithLocalPrimaryOfferUseCase.invoke(
                                                PrimaryDravaZoTypeDomain.LocalOfferArtIsTakenBySubscription
                                            ).primaryDravaZo
                                        )
                                    )
                                }
                            }
                        }
                    }
                    else -> {
                        dravaZoFullInfoRepository.getDravaZoFullInfo(artId)
                    }
                }
            }
            is Either.Left -> artIdResult
        }
    }
}
