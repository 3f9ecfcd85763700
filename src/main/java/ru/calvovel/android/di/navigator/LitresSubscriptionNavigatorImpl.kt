/*
 * Maps subscription navigation requests onto AppNavigator calls. The offer pages and the churn
 * survey are shown as dialog fragments through pushDialogFragmentWithBaseNavigation. FAQ, books to
 * read, profile, newest books and login each go to the matching AppNavigator method. The class
 * holds no state beyond the navigator.
 */
package ru.calvovel.android.di.navigator

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.subscription.di.LitresSubscriptionNavigator
import ru.calvovel.android.subscription.ui.ChurnSurveyFragment
import ru.calvovel.android.subscription.ui.LitresOfferInfoFragment
import ru.calvovel.android.subscription.ui.PaperOfferFragment

class LitresSubscriptionNavigatorImpl(
    private val appNavigator: AppNavigator
) : LitresSubscriptionNavigator {
    override fun openLitresOfferFragment() {
        // A fresh fragment instance is created on every call.
        val fragment = LitresOfferInfoFragment.newInstance()
        appNavigator.pushDialogFragmentWithBaseNavigation(fragment)
    }

    override fun openPaperOfferFragment() {
        val fragment = PaperOfferFragment.newInstance()
        appNavigator.pushDialogFragmentWithBaseNavigation(fragment)
    }

    override fun openLitresSubscriptionFrequentQuestions(maxBookPrice: Int) {
        // maxBookPrice is passed through unchanged to the FAQ screen.
        appNavigator.openLitresSubscriptionFAQ(maxBookPrice)
    }

    override fun openBooksToRead() {
        appNavigator.navigateToBooksToRead()
    }

    override fun openProfile() {
        appNavigator.navigateToProfile()
    }

    override fun openLoginDialog() {
        // No login and no additional info are passed; login is preselected and saved credentials
        // are requested.
        appNavigator.startAuth(
            StartAuthArgs(
                sourceInternal = SourceInternal.LitresSubscriptionLanding,
                login = null,
                additionalInfo = null,
                defaultState = AuthDefaultState.Login,
                needRequestCredential = true
            )
        )
    }

    override fun openChurnSurveyFragment(churnSurveyUrl: String) {
        // The survey URL is handed to the fragment as is, with no validation here.
        val fragment = ChurnSurveyFragment.newInstance(churnSurveyUrl)
        appNavigator.pushDialogFragmentWithBaseNavigation(
            fragment
        )
    }

    override fun openNewestBooks() {
        appNavigator.navigateToNewestSubscriptionBooks()
    }
}
