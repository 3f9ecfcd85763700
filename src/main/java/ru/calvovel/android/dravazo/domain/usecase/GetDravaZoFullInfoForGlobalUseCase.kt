/*
 * Loads full DravaZo info through GetDravaZoFullInfoUseCase and reshapes it for the global context
 * in two chained let passes. The first pass turns the whole result into a failure when the primary
 * type fails its check, and otherwise prunes the secondary entries and the secondary action by
 * their own type checks. The second pass overwrites the price info on the primary entry and on
 * most secondary entries, taking base and current in-app prices from the book info and deriving a
 * discount percent. Any Left from the underlying use case skips both passes and is returned as is.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.dravazo.domain.DravaZoBookInfo
import ru.calvovel.android.dravazo.domain.GetDravaZoFailure
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.core.models.domain.dravazo.DravaZoFullPriceInfoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.core.utils.Either

class GetDravaZoFullInfoForGlobalUseCase(
    private val getDravaZoFullInfoUseCase: GetDravaZoFullInfoUseCase,
    private val checkIsValidSecondaryDravaZoTypeForGlobalUseCase: CheckIsValidSecondaryDravaZoTypeForGlobalUseCase,
    private val checkIsValidPrimaryDravaZoTypeForGlobalUseCase: CheckIsValidPrimaryDravaZoTypeForGlobalUseCase,
    private val calculateDiscountPercentUseCase: CalculateDiscountPercentUseCase,
    private val checkIsValidSecondaryActionTypeForGlobalUseCase: CheckIsValidSecondaryActionTypeForGlobalUseCase,
) {

    /**
     * The result of the let chain itself is never used; every path leaves through one of the two
     * return statements inside the second let.
     */
    suspend operator fun invoke(
        dravaZoBookInfo: DravaZoBookInfo
    ): Either<GetDravaZoFailure, DravaZoFullInfo> {
        getDravaZoFullInfoUseCase.invoke(dravaZoBookInfo)
            .let { result ->
                when (result) {
                    is Either.Left -> result
                    is Either.Right -> {
                        // An invalid primary type turns the whole result into
                        // InvalidServerResponse, and the secondary entries are not checked in that
                        // case.
                        if (!checkIsValidPrimaryDravaZoTypeForGlobalUseCase.invoke(result.value.primaryDravaZo.type)) {
                            Either.Left(GetDravaZoFailure.InvalidServerResponse)
                        } else {
                            // A null secondary action passes the takeIf predicate and stays null;
                            // a non-null action whose type fails its check becomes null instead of
                            // failing the call.
                            Either.Right(
                                result.value.copy(
                                    secondaryDravaZoList = result.value.secondaryDravaZoList
                                        .filter {
                                            // filter keeps the surviving secondary entries in
                                            // server order and may leave an empty list, which is
                                            // not treated as a failure.
                                            checkIsValidSecondaryDravaZoTypeForGlobalUseCase.invoke(it.type)
                                        },
                                    secondaryAction = result.value.secondaryAction.takeIf { secondaryAction ->
                                        secondaryAction == null || checkIsValidSecondaryActionTypeForGlobalUseCase.invoke(
                                            secondaryAction.type
                                        )
                                    }
                                )
                            )
                        }
                    }
                }
            }
            .let { result ->
                when (result) {
                    is Either.Left -> return result
                    is Either.Right -> {
                        // The when over the type has no else branch, so adding a subtype to
                        // SecondaryDravaZoTypeDomain will not compile until it is placed either in
                        // the keep-server-price group or in the rewrite group.
                        return Either.Right(
                            result.value.copy(
                                secondaryDravaZoList = result.value.secondaryDravaZoList.map { secondaryDravaZo ->
                                    when (secondaryDravaZo.type) {
                                        is SecondaryDravaZoTypeDomain.BuyLitresSubscription -> {
                                            // Subscription offer keeps its price from the server
                                            secondaryDravaZo
                                        }
                                        is SecondaryDravaZoTypeDomain.BuyBelverex,
                                        is SecondaryDravaZoTypeDomain.Ppd,
                                        is SecondaryDravaZoTypeDomain.MegafonOneClick,
                                        is SecondaryDravaZoTypeDomain.ReadForFreeWithAds,
                                        is SecondaryDravaZoTypeDomain.ReadWithoutAdsAfterPurchase,
                                        is SecondaryDravaZoTypeDomain.ReadWithoutAdsWithSubscription,
                                        is SecondaryDravaZoTypeDomain.RenewBelverex,
                                        is SecondaryDravaZoTypeDomain.TakeByBelverex,
                                        is SecondaryDravaZoTypeDomain.TakeBySubscriptionToken,
                                        is SecondaryDravaZoTypeDomain.RenewLitresSubscription -> {
                                            // Every listed type gets identical price info from the
                                            // book, so entries that had different server prices
                                            // end up with the same primary price, discount price
                                            // and percent.
                                            secondaryDravaZo.copy(
                                                fullPriceInfoDomain = secondaryDravaZo.fullPriceInfoDomain.withDiscountPercent(
                                                    dravaZoBookInfo
                                                )
                                            )
                                        }
                                    }
                                },
                                primaryDravaZo = result.value.primaryDravaZo.copy(
                                    fullPriceInfoDomain = result.value.primaryDravaZo.fullPriceInfoDomain.withDiscountPercent(
                                        dravaZoBookInfo
                                    )
                                ),
                            )
                        )
                    }
                }
            }
    }

    /**
     * Replaces only the three price fields and keeps the rest of the receiver; the receiver's own
     * server prices are ignored.
     */
    private fun DravaZoFullPriceInfoDomain.withDiscountPercent(dravaZoBookInfo: DravaZoBookInfo): DravaZoFullPriceInfoDomain {
        // When calculateDiscountPercentUseCase returns null, discountPercent becomes null even if
        // the server supplied one; otherwise the number is converted to Float.
        return copy(
            primaryPrice = dravaZoBookInfo.inAppBasePrice,
            discountPrice = dravaZoBookInfo.inAppPrice,
            discountPercent = calculateDiscountPercentUseCase.invoke(
                basePrice = dravaZoBookInfo.inAppBasePrice,
                price = dravaZoBookInfo.inAppPrice
            )?.toFloat()
        )
    }
}
