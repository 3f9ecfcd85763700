/*
 * Lists the navigation actions that Belverex code can request, such as going back, opening links,
 * books, landings, login and subscription screens. Callers hold only this interface, and the
 * implementing class decides how each action is carried out.
 */
package ru.calvovel.android.belverex.navigator

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.slider.ArtSliderTileItem

interface BelverexNavigator {
    fun openUrlInOtherApp(url: String)
    fun navigateBack()
    fun openPopularBooksScreen()
    fun openRecommendationBooksScreen(subscriptionClassId: Int?)
    fun openBelverexPurchasedDialog(gracePeriod: String)
    fun openBook(artSliderTileItem: ArtSliderTileItem, openFrom: String?)
    fun openLitresSubscriptionLanding(forceUpdateOffers: Boolean = false)
    /**
     * Every flag defaults to false, so callers pass only the ones they need. sourceInternal has no
     * default and must always be given.
     */
    fun openBelverexLanding(
        showCongratulations: Boolean = false,
        showAlreadyHasBelverex: Boolean = false,
        showLogin: Boolean = false,
        sourceInternal: SourceInternal
    )
    fun openLoginScreen(login: String, sourceInternal: SourceInternal)
    fun openRegisterByEmailDialog()
    fun openProlongSubscriptionOnWeb()
    fun openGooglePlaySubscriptions()
    fun openExclusives()
    fun openPaperOfferFragment()
    fun openSubscriptionConditionsScreen()
}
