/*
 * Creates the one SequenceSubscriptionsLocalDataSource over the SequenceSubscriptionDao resolved
 * from the scope.
 */
package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.data.SequenceSubscriptionsLocalDataSource
import ru.calvovel.android.core.db.room.sequencesubscription.SequenceSubscriptionDao

class AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> SequenceSubscriptionsLocalDataSource {
    /**
     * The repository singleton built by the next closure receives this same instance, so both use
     * one data source.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SequenceSubscriptionsLocalDataSource =
        SequenceSubscriptionsLocalDataSource(scope.get<SequenceSubscriptionDao>())
}
