/*
 * Builds the single SequenceSubscriptionsRepositoryImpl, which the module also exposes as
 * SequenceSubscriptionsRepository.
 */
package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.data.SequenceSubscriptionsLocalDataSource
import ru.calvovel.android.account.data.SequenceSubscriptionsRepositoryImpl

class AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> SequenceSubscriptionsRepositoryImpl {
    /**
     * Its data source is the single registered just before it, so lookups by either repository
     * type share one repository and one data source.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SequenceSubscriptionsRepositoryImpl =
        SequenceSubscriptionsRepositoryImpl(scope.get<SequenceSubscriptionsLocalDataSource>())
}
