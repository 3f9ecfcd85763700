/*
 * Decides whether the book card shows a loyalty-bonus block, and returns a list of at most one
 * item, where an empty list means the block is left out. create runs a chain of early exits in
 * this order: an upsell A/B test that hides the block when a subscription offer is present,
 * missing bonus info or the loyalty program being off, no usable price, and finally the user's
 * balance covering that price. Bonus info comes from the primary offer first, then from the
 * secondary offers.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.bookcard.presentation.model.UserBonusesInfoUiData
import ru.calvovel.android.bookcard.presentation.ui.recycler.loyalty.LoyaltyBonusItem
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain.BuyLitresSubscription
import ru.calvovel.android.subscription.litres.domain.usecase.GetBookCardSubscriptionUpsellABTestStatus
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramAvailableOnBookCardUseCase

class LoyaltyBonusCreator(
    private val accountProvider: AccountProvider,
    private val isLoyaltyProgramAvailableOnBookCardUseCase: IsLoyaltyProgramAvailableOnBookCardUseCase,
    private val getBookCardSubscriptionUpsellABTestStatus: GetBookCardSubscriptionUpsellABTestStatus
){

    fun create(dravaZoFullInfo: DravaZoFullInfo): List<LoyaltyBonusItem>{
        val bookCardUpsellTest = getBookCardSubscriptionUpsellABTestStatus()
        // The test counts only when it is enabled and the group is non-zero, so a null status or
        // group 0 keeps the block eligible.
        val abTestShowsSubscriptionWithoutLoyaltyBonus =
            (bookCardUpsellTest?.enabled == true) && (bookCardUpsellTest.testGroup != 0)
        if(abTestShowsSubscriptionWithoutLoyaltyBonus
            && dravaZoFullInfo.secondaryDravaZoList.any { it.type is BuyLitresSubscription}){
            return emptyList()
        }

        // The primary offer's bonus info wins; otherwise the first secondary offer that has one is
        // used, e.g. secondaries [none, A, B] give A.
        val bonusInfo = dravaZoFullInfo.primaryDravaZo.userBonusesInfoDomain
            ?: dravaZoFullInfo.secondaryDravaZoList.firstOrNull { it.userBonusesInfoDomain != null }?.userBonusesInfoDomain
        val isLoyaltyProgramAvailable = isLoyaltyProgramAvailableOnBookCardUseCase()
        if (bonusInfo == null || !isLoyaltyProgramAvailable){
            return emptyList()
        }

        // Only Ppd and Preorder primary offers supply their own minimal price. For any other type
        // the price comes from the first Ppd secondary offer, and the block is dropped if there is
        // no such offer or it has no price.
        val price = if (!bonusEligibleOfferTypes.contains(dravaZoFullInfo.primaryDravaZo.type::class)) {
            dravaZoFullInfo.secondaryDravaZoList.firstOrNull{ it.type is SecondaryDravaZoTypeDomain.Ppd }
                ?.fullPriceInfoDomain?.getMinimalPrice()
        } else {
            dravaZoFullInfo.primaryDravaZo.fullPriceInfoDomain.getMinimalPrice()
        } ?: return emptyList()
        // A missing user counts as a zero balance, so any positive price is not covered; a balance
        // exactly equal to the price counts as enough.
        val paymentReserves = (accountProvider.getUser()?.correctRealBalance ?: 0f) >= price

        val isEnoughMoney = paymentReserves
        val isLoyaltyJoiningAvailable =
            (bonusInfo.canEarnedBonusesAmount ?: 0f) > 0
        // Uses > 0, so only a positive amount counts as joinable; a null, zero or negative value
        // fails.
        val isLoyaltyJoiningAvailableToNewUser =
            (bonusInfo.canEarnedBonusesAmountIfJoinToLoyalty ?: 0f) > 0

        // блок показывается, только если баланса не хватает на покупку
        if (!(isLoyaltyJoiningAvailable || isLoyaltyJoiningAvailableToNewUser) || isEnoughMoney){
            return emptyList()
        }
        return listOf(LoyaltyBonusItem(UserBonusesInfoUiData(bonusInfo)))
    }
    /**
     * Matched by exact runtime class through type::class, so a subclass of these types is not
     * treated as eligible.
     */
    private val bonusEligibleOfferTypes = listOf(PrimaryDravaZoTypeDomain.Ppd::class, PrimaryDravaZoTypeDomain.Preorder::class)
}
