/*
 * Runs a card subscription purchase. It rejects a failed card processing result, passes the
 * payment to the card-code purchase scenario and maps that scenario's numeric result to a Result.
 * Only the success code leads to campaign-specific follow-up work. For Belverex this reloads
 * Belverex data, updates analytics defaults and then sends a purchase event. The follow-up runs
 * before the Result is built, so a campaign that is neither LitresSubscription nor Belverex but
 * gets the success code returns UnsupportedCampaign after the purchase has gone through.
 */
package ru.calvovel.android.subscription.common.domain

import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.subscription.belverex.BelverexService

class PurchaseSubscriptionByCardScenario(
    private val belverexService: BelverexService,
    private val updateAnalyticsParamsUseCase: UpdateAnalyticsDefaultParamsAfterSubscriptionPurchaseUseCase,
    private val purchaseByCardCodeScenario: GetPurchaseSubscriptionByCardCodeScenario,
    private val subscriptionAnalytics: SubscriptionAnalytics,
    private val accountProvider: AccountProvider
) {

    suspend operator fun invoke(
        campaign: Campaign,
        cardProcessing: CardProcessing,
        isPromo: Boolean,
        timeOnScreen: Long,
        price: Float
    ): Result {
        // A failed card result returns Failure with the card processing's own code, and the
        // purchase scenario is never called.
        if (!cardProcessing.isOk()) {
            return Result.Failure(cardProcessing.code)
        }

        // The scenario's value is converted with toInt(). Only the exact SUCCESS_RESULT_CODE
        // counts as success, and any other value is passed on unchanged inside Failure.
        val resultCodeInt = purchaseByCardCodeScenario(
            campaign = campaign,
            paymentInfo = cardProcessing,
            enablePromocode = isPromo,
            timeOnScreen = timeOnScreen
        ).toInt()

        if (resultCodeInt != SUCCESS_RESULT_CODE) {
            return Result.Failure(resultCodeInt)
        }

        handleSuccessPurchaseSubscription(campaign, price)

        // Because failures returned earlier, every success result carries SUCCESS_RESULT_CODE. For
        // example, LitresSubscription yields SuccessPurchaseLitresSubscription(-20000).
        return when (campaign) {
            Campaign.LitresSubscription -> Result.SuccessPurchaseLitresSubscription(
                resultCode = resultCodeInt
            )

            Campaign.Belverex -> Result.SuccessPurchaseBelverex(
                resultCode = resultCodeInt
            )

            else -> Result.UnsupportedCampaign
        }
    }

    private suspend fun handleSuccessPurchaseSubscription(campaign: Campaign, price: Float) {
        // Only Belverex triggers a refresh and analytics; LitresSubscription success has no side
        // effects here.
        when (campaign) {
            Campaign.Belverex -> {
                // The belverex is reloaded before the analytics defaults are updated.
                updateDataForBelverex()
                sendBelverexPurchaseSuccessAnalytics(price)
            }

            else -> {}
        }
    }

    /**
     * Both steps run one after the other in the calling coroutine. If loadBelverex throws, the
     * defaults update, the analytics event and the returned Result are all skipped.
     */
    private suspend fun updateDataForBelverex() {
        belverexService.loadBelverex()
        updateAnalyticsParamsUseCase(Campaign.Belverex)
    }

    private suspend fun sendBelverexPurchaseSuccessAnalytics(price: Float) {
        // Without a user no event is sent, but the belverex data has already been refreshed.
        val user = accountProvider.getUser() ?: return
        // The price is truncated by toInt(), so 299.99 is reported as 299. abonNumber comes from a
        // new loadBelverex call and is empty when that call returns null or has no offerId.
        subscriptionAnalytics.onPurchaseByCard(
            price = price.toInt(),
            eventLabel = ANALYTICS_SUBSCRIPTION_PAYMENT_METHOD,
            userId = user.userId,
            abonNumber = belverexService.loadBelverex()?.offerId?.toString().orEmpty()
        )
    }

    companion object {
        private const val ANALYTICS_SUBSCRIPTION_PAYMENT_METHOD = "belverex_book_card"

        // Result code returned by the card purchase scenario on success
        private const val SUCCESS_RESULT_CODE = -20000
    }

    /**
     * Callers must handle four outcomes, and only Failure can carry a code other than
     * SUCCESS_RESULT_CODE.
     */
    sealed class Result {
        data class SuccessPurchaseBelverex(val resultCode: Int) : Result()
        data class SuccessPurchaseLitresSubscription(val resultCode: Int) : Result()
        data class Failure(val resultCode: Int) : Result()
        data object UnsupportedCampaign : Result() {
            override fun toString(): String = "UnsupportedCampaign"
        }
    }
}
