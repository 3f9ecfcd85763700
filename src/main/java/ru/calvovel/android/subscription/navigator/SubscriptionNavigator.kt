/*
 * Declares the navigation targets that the subscription feature can request: purchase, rebill and
 * card dialogs, login and registration, book screens, the landing, the web and Google Play
 * subscription pages, and back navigation. Each implementation decides how a request is shown.
 */
package ru.calvovel.android.subscription.navigator

import ru.calvovel.android.core.models.BookMainInfo

interface SubscriptionNavigator {

    fun openBelverexPurchasedDialog(gracePeriod: String)

    fun openRecommendationBooksScreen()

    fun openPopularBooksScreen()

    fun openSubscriptionConditionsScreen()

    fun openBuySubscriptionDialog(showPaymentLitresAccount: Boolean, price: Int, basePrice:Int, subscriptionClassId: Int)

    fun openLoginScreen(login: String, isPromo: Boolean)

    fun openRegisterByEmailDialog()

    fun openSubscriptionRebillDialog(price: Int, subscriptionClassId: Int, isPromo: Boolean)

    fun openSubscriptionNewCardDialog(price: Int, subscriptionClassId: Int, isPromo: Boolean)

    /**
     * All three flags default to false, so callers pass only the ones they need.
     */
    fun openBelverexLanding(showCongratulations: Boolean = false, showAlreadyHasBelverex: Boolean = false, showLogin: Boolean = false)

    fun navigateBack()

    fun openBook(book: BookMainInfo, openFrom: String?)

    fun openProlongSubscriptionOnWeb()

    fun openBelverexPromoPurchaseDialog()

    fun openGooglePlaySubscriptions()

}
