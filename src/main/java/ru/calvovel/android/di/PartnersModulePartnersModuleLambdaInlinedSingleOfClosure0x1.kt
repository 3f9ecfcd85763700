/*
 * Builds the ReferralsRepositoryImpl singleton from two scope lookups, referralsApi and
 * coroutineDispatcherProvider, each matched by parameter type with no qualifier; passed parameters
 * are unused.
 */
package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.partner.repository.data.ReferralsRepositoryImpl

class PartnersModulePartnersModuleLambdaInlinedSingleOfClosure0x1 :
    Function2<Scope, ParametersHolder, ReferralsRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): ReferralsRepositoryImpl = ReferralsRepositoryImpl(
        referralsApi = scope.get(
            qualifier = null,
            parameters = null
        ),
        coroutineDispatcherProvider = scope.get(
            qualifier = null,
            parameters = null
        )
    )
}
