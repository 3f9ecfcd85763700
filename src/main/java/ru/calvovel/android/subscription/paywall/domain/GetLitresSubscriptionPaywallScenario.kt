/*
 * Decides whether to show the subscription paywall and, if so, builds its display data. The call
 * passes through a fixed chain of checks: subscription availability, a loaded paywall config, a
 * version newer than the last shown one, a priced best plan, a matching action text, a user with
 * no operator subscriptions, and the configured user state. Any failed check returns Result.None.
 * Only when every check passes are the config fields, the chosen texts and the best plan's promo
 * price copied into LitresSubscriptionPaywallValidData.
 */
package ru.calvovel.android.subscription.paywall.domain

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.subscription.domain.GetLitresSubscriptionOldPlansUseCase
import ru.calvovel.android.subscription.domain.repository.LitresSubscriptionPriceRepository
import ru.calvovel.android.subscription.paywall.domain.model.LitresSubscriptionPaywallFullData
import ru.calvovel.android.subscription.paywall.domain.model.LitresSubscriptionPaywallValidData
import ru.calvovel.android.subscription.paywall.domain.repository.LitresSubscriptionPaywallRepository
import unnamed.GetIsLitresSubscriptionAvailableUseCase

class GetLitresSubscriptionPaywallScenario(
    private val getIsLitresSubscriptionAvailableUseCase: GetIsLitresSubscriptionAvailableUseCase,
    private val getLitresSubscriptionOldPlansUseCase: GetLitresSubscriptionOldPlansUseCase,
    private val litresSubscriptionPaywallRepository: LitresSubscriptionPaywallRepository,
    private val accountManager: AccountManager,
) {
    /**
     * None covers every reason not to show the paywall, so callers cannot tell which check failed.
     */
    sealed interface Result {
        object None : Result
        data class Success(val paywall: LitresSubscriptionPaywallValidData) : Result
    }

    suspend operator fun invoke(): Result {
        if (!getIsLitresSubscriptionAvailableUseCase()) return Result.None
        val paywallData = litresSubscriptionPaywallRepository.paywall ?: return Result.None
        // Only a paywall version newer than the last shown one is offered
        if (paywallData.version <= litresSubscriptionPaywallRepository.lastShownVersion) return Result.None
        // A Fail price result and a null bestPricedPlan both become null, and either one ends the
        // call with None.
        val bestPlan = when (val plansResult = getLitresSubscriptionOldPlansUseCase()) {
            LitresSubscriptionPriceRepository.Result.Fail -> null
            is LitresSubscriptionPriceRepository.Result.Success ->
                plansResult.litresSubscriptions.bestPricedPlan
        } ?: return Result.None
        // The best plan selects the text variant. A promo price with a free offer uses the free
        // text, a paid promo uses the sale text, and a plan with no promo uses the full-price
        // text. If the config holds null for the chosen variant, the call returns None.
        val actionText = when {
            bestPlan.hasPromoPrice && bestPlan.isFreePromoOffer ->
                paywallData.freeActionWithDescription

            bestPlan.hasPromoPrice && !bestPlan.isFreePromoOffer ->
                paywallData.saleActionWithDescription

            !bestPlan.hasPromoPrice -> paywallData.fullPriceActionWithDescription
            else -> null
        } ?: return Result.None

        // The call returns None when there is no user or when the user has any operator
        // subscription.
        val user = accountManager.getUser() ?: return Result.None
        if (user.operatorSubscriptions.isNotEmpty()) return Result.None

        // The when covers every UserState, so it needs no else. For example, ONLY_AUTH with an
        // auto user gives false, and the call returns None.
        val userForPaywall = when (paywallData.userState) {
            LitresSubscriptionPaywallFullData.UserState.ONLY_AUTO_USER -> user.isAutoUser
            LitresSubscriptionPaywallFullData.UserState.ONLY_AUTH -> !user.isAutoUser
            LitresSubscriptionPaywallFullData.UserState.ANY -> true
        }
        return if (userForPaywall) {
            // actionText is the chosen variant object, and it supplies both the button text and
            // the description text.
            Result.Success(
                LitresSubscriptionPaywallValidData(
                    version = paywallData.version,
                    actionButtonColor = paywallData.actionButtonColor,
                    title = paywallData.title,
                    advantagesList = paywallData.advantagesList,
                    actionText = actionText.actionText,
                    descriptionText = actionText.descriptionText,
                    promoPrice = bestPlan.promoPrice,
                )
            )
        } else {
            Result.None
        }
    }
}
