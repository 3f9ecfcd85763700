/*
 * Creates the SearchAnalyticsOldImpl singleton from its one dependency, looked up by type without
 * a qualifier; as a single definition it runs at most once per Koin container.
 */
package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.impl.SearchAnalyticsOldImpl

class OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x4 :
    Function2<Scope, ParametersHolder, SearchAnalyticsOldImpl> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SearchAnalyticsOldImpl = SearchAnalyticsOldImpl(
        scope.get(
            qualifier = null,
            parameters = null
        )
    )
}
