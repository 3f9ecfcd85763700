package ru.calvovel.android.author.domain

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.di.account.AccountProvider

/**
 * Determine if should display the auth on subscribed is pressed
 * @param[isSubscribed] is the author currently subscribed
 * **/
class ShouldShowAuthOnAuthorSubscribedUseCase(
    private val abTestService: AbTestService,
    private val accountProvider: AccountProvider
) {
    operator fun invoke(isSubscribed: Boolean?): Boolean {
        // A null subscription state counts as "not known" and never triggers auth; only an
        // explicit false does, and only when the test flag is on and the account is an auto user.
        return isSubscribed == false &&
                abTestService.isFeatureEnabled(ABTest.UGCAuth) &&
                accountProvider.isAutoUser()
    }
}
