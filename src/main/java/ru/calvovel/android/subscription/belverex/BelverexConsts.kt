/*
 * Holds fixed values shared by the subscription code: two collection ids, two list names and two
 * negative result codes.
 */
package ru.calvovel.android.subscription.belverex

object BelverexConsts {
    const val recommendationsCollectionId = 100111L
    const val recommendationsCollectionPlnId = 154058L
    const val SUBSCRIPTION_EXCLUSIVES_LIST_NAME = "subscription_exclusives"
    const val SUBSCRIPTION_BOOKS_LIST_NAME = "subscription_we_have_what_to_choose"
    const val codeSubscriptionAlreadyOwned = -20006
    const val codeBillingCancelledByUser = -20007
}
