/*
 * Returns true only when isSubscribed is exactly false (null gives false), the UGCAuth test is
 * enabled and the account is an auto user; each check runs only if the ones before it passed.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.di.account.AccountProvider

public class ShouldShowAuthOnAuthorSubscribedUseCase(
    private val abTestService: AbTestService,
    private val accountProvider: AccountProvider
) {
    public operator fun invoke(isSubscribed: Boolean?): Boolean = isSubscribed == false
            && abTestService.isFeatureEnabled(ABTest.UGCAuth)
            && accountProvider.isAutoUser()
}
