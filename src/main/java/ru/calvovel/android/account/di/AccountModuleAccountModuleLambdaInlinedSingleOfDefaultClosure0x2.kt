/*
 * Creates the one AuthorSubscriptionsLocalDataSource, wrapping the AuthorSubscriptionDao found in
 * the scope.
 */
package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.data.AuthorSubscriptionsLocalDataSource
import ru.calvovel.android.core.db.room.authorsubscription.AuthorSubscriptionDao

class AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> AuthorSubscriptionsLocalDataSource {
    /**
     * As a single, it is built on first lookup and reused by every later lookup; the DAO must be
     * defined in another loaded module.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AuthorSubscriptionsLocalDataSource =
        AuthorSubscriptionsLocalDataSource(scope.get<AuthorSubscriptionDao>())
}
