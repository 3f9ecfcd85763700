/*
 * Screen navigation actions for subscription flows; Koin supplies an implementation to
 * ChurnSurveyViewModel through its view-model factory.
 */
package ru.calvovel.android.subscription.di

interface LitresSubscriptionNavigator {
    fun openNewestBooks()

    fun openBooksToRead()

    fun openProfile()

    fun openLitresSubscriptionFrequentQuestions(maxBookPrice: Int)

    fun openLitresOfferFragment()

    fun openPaperOfferFragment()

    fun openLoginDialog()

    fun openChurnSurveyFragment(churnSurveyUrl: String)
}
