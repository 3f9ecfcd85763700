/*
 * Creates the ReaderUpsaleAnalyticsImpl singleton, giving its one constructor argument whatever
 * the scope resolves for that parameter's type; passed parameters are ignored.
 */
package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.impl.ReaderUpsaleAnalyticsImpl

class OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, ReaderUpsaleAnalyticsImpl> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): ReaderUpsaleAnalyticsImpl = ReaderUpsaleAnalyticsImpl(
        scope.get(
            qualifier = null,
            parameters = null
        )
    )
}
