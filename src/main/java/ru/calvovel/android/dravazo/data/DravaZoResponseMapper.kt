/*
 * Turns a server book-offers payload into a DravaZoFullInfo wrapped in Either, or into
 * InvalidServerResponse when no primary offer can be built. map first picks one offer for the
 * primary slot. It then maps every offer into the secondary list, and also builds the optional
 * secondary action and a flat promotions list. Type conversion goes through the injected
 * DravaZoTypeResponseMapper, and mapPrimaryOffer is the converter for the primary slot.
 */
package ru.calvovel.android.dravazo.data

import ru.calvovel.android.dravazo.domain.GetDravaZoFailure
import ru.calvovel.android.dravazo.domain.model.DravaZoDisplayPriorityDomain
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoDomain
import ru.calvovel.android.dravazo.domain.model.SecondaryActionDomain
import ru.calvovel.android.core.models.domain.dravazo.DravaZoFullPriceInfoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain
import ru.calvovel.android.core.models.domain.dravazo.UserBonusesInfoDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookOfferDisplayPriorityFoundation
import ru.calvovel.android.network.foundation.models.books.card.BookOfferFoundation
import ru.calvovel.android.network.foundation.models.books.card.BookOffersDataFoundation
import ru.calvovel.android.purchases.requestorder.data.mapper.toDomain

class DravaZoResponseMapper(
    private val dravaZoTypeResponseMapper: DravaZoTypeResponseMapper
) {
    /**
     * Only the primary slot can fail the whole mapping; the secondary offers, the secondary action
     * and the promotions just shrink or become null when their parts cannot be mapped.
     */
    fun map(
        bookOffersDataFoundation: BookOffersDataFoundation
    ): Either<GetDravaZoFailure.InvalidServerResponse, DravaZoFullInfo> {
        // Only the presence of this offer is used, to decide which branch fills the primary slot.
        val primaryOffer =
            bookOffersDataFoundation.offers.firstOrNull { it.displayPriority == BookOfferDisplayPriorityFoundation.PRIMARY }
        val hasPrimaryPriority = primaryOffer != null
        val hasSecondaryTarget =
            bookOffersDataFoundation.targetAction?.displayPriority == BookOfferDisplayPriorityFoundation.SECONDARY

        // A primary offer wins over a target action that is only shown as secondary
        val primaryOfferDomain: PrimaryDravaZoDomain =
            if (hasPrimaryPriority && hasSecondaryTarget) {
                // This repeats the primaryOffer lookup; if that offer cannot be mapped, the
                // response is rejected instead of falling back to the target action.
                val targetOffer =
                    bookOffersDataFoundation.offers.find { it.displayPriority == BookOfferDisplayPriorityFoundation.PRIMARY }
                targetOffer?.let { mapPrimaryOffer(it) } ?: return Either.Left(
                    GetDravaZoFailure.InvalidServerResponse
                )
            } else {
                // Otherwise the target action is tried first, then the first offer whatever its
                // priority, and a target action that maps to null also falls through. Example: a
                // PRIMARY target action with offers [SECONDARY] puts the target action in the
                // primary slot.
                bookOffersDataFoundation.targetAction?.let { mapPrimaryOffer(it) } ?: bookOffersDataFoundation.offers.firstOrNull()
                    ?.let { mapPrimaryOffer(it) } ?: return Either.Left(
                    GetDravaZoFailure.InvalidServerResponse
                )
            }

        // Every offer, including the one picked as primary, is tried as a secondary offer; offers
        // the type mapper rejects are dropped, so the list may be empty, and isPreferred is always
        // false.
        val secondaryOffers =
            bookOffersDataFoundation.offers
                .mapNotNull { offer ->
                    val offerType = dravaZoTypeResponseMapper.toSecondaryDomain(
                        remoteType = offer.type,
                        metaInfo = offer.metaInfo,
                    ) ?: return@mapNotNull null
                    SecondaryDravaZoDomain(
                        isPreferred = false,
                        type = offerType,
                        fullPriceInfoDomain = DravaZoFullPriceInfoDomain(
                            primaryPrice = offer.primaryPrice?.amount,
                            discountPrice = offer.discountPrice?.amount,
                            discountPercent = offer.discountPercent
                        ),
                        userBonusesInfoDomain = offer.metaInfo?.userBonusesInfo?.let {
                            UserBonusesInfoDomain(it.canEarnedBonusesAmount, it.canSpendBonusesAmount,
                                it.canEarnedBonusesAmountIfJoinToLoyalty
                            )
                        },
                        planIds = offer.subscriptionPlanIds,
                    )
                }

        // The return@let null makes only this expression null, not the function, when the action
        // type cannot be converted.
        val secondaryAction = bookOffersDataFoundation.secondaryAction?.let { action ->
            val actionType = action.type.toSecondaryActionDomain(action.metaInfo)
                ?: return@let null
            SecondaryActionDomain(
                type = actionType,
                fullPriceInfoDomain = DravaZoFullPriceInfoDomain(
                    primaryPrice = action.primaryPrice?.amount,
                    discountPrice = action.discountPrice?.amount,
                    discountPercent = action.discountPercent
                )
            )
        }

        val promotions = bookOffersDataFoundation.offers.flatMap { it.metaInfo?.promotions.orEmpty() }.mapNotNull { it.toDomain() }

        // The arguments are positional, so they must follow the DravaZoFullInfo constructor order;
        // the fourth is always null.
        return Either.Right(
            DravaZoFullInfo(
                secondaryOffers,
                primaryOfferDomain,
                secondaryAction,
                null,
                promotions
            )
        )
    }

    private fun mapPrimaryOffer(offer: BookOfferFoundation): PrimaryDravaZoDomain? {
        val offerType = dravaZoTypeResponseMapper.toPrimaryDomain(
            remoteType = offer.type,
            metaInfo = offer.metaInfo
        ) ?: return null
        // Any priority other than PRIMARY or SECONDARY makes the offer unusable, which in map
        // leads to the fallback or to InvalidServerResponse.
        val displayPriority = when (offer.displayPriority) {
            BookOfferDisplayPriorityFoundation.PRIMARY -> DravaZoDisplayPriorityDomain.PRIMARY
            BookOfferDisplayPriorityFoundation.SECONDARY -> DravaZoDisplayPriorityDomain.SECONDARY
            else -> return null
        }
        return PrimaryDravaZoDomain(
            type = offerType,
            fullPriceInfoDomain = DravaZoFullPriceInfoDomain(
                primaryPrice = offer.primaryPrice?.amount,
                discountPrice = offer.discountPrice?.amount,
                discountPercent = offer.discountPercent
            ),
            displayPriority = displayPriority,
            userBonusesInfoDomain = offer.metaInfo?.userBonusesInfo?.let {
                UserBonusesInfoDomain(it.canEarnedBonusesAmount, it.canSpendBonusesAmount,
                    it.canEarnedBonusesAmountIfJoinToLoyalty
                )
            },
            planIds = offer.subscriptionPlanIds,
        )
    }
}
