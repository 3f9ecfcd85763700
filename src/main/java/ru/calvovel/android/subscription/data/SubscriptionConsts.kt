/*
 * Holds the fixed timings, prices, ids and result codes shared across the subscription code.
 */
package ru.calvovel.android.subscription.data

object SubscriptionConsts {
    /**
     * At 3000 per check, the 300000 limit allows at most 100 checks.
     */
    const val checkInterval = 3000L
    const val maxTimeToCheck = 300000L
    const val subscriptionPrice = 299F
    const val subscriptionClass = 1L
    const val subscriptionCampaign = 11L
    const val subscriptionDiscountCampaign = 13L
    const val AVAILABLE_BOOKS_FROM_COLLECTION = 2
    //ids of "We have what to choose" collection
    const val recommendationsCollectionId = 100111L
    /**
     * 6001 and 6006 are the codes that CardPayment.is3DS and is3DSv2 test for.
     */
    const val code3DS = 6001
    const val code3DSv2 = 6006

    /**
     * CardProcessing.isOk compares against its own literal 200, so changing this value does not
     * change that check.
     */
    const val codeOk = 200
    const val codeError = -200

    /**
     * The negative codes from -20000 to -20007 stay apart from 200, -200 and the 3DS codes, so one
     * Int can carry any of them.
     */
    const val codeSubscribeOk = -20000
    const val codeSubscribeError = -20001

    const val codeActivateProlongOk = -20002
    const val codeActivateProlongError = -20003

    const val codeDeactivateProlongOk = -20004
    const val codeDeactivateProlongError = -20005

    const val codeSubscriptionAlreadyOwned = -20006
    const val codeBillinCancelledByUser = -20007

    const val maxAvailableSubscriptionBookPriceString: String = "600"

    const val recommendationsOfferId = 9990100111L
    const val SUBSCRIPTION_BOOKS_LIST_NAME = "subscription_we_have_what_to_choose"
}
