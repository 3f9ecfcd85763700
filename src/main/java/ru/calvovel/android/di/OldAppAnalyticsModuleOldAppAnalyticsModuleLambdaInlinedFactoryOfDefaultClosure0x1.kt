/*
 * Builds a new ReaderAnalyticsImpl each time the factory definition runs, taking analyticManager
 * from the scope by type; the ParametersHolder is ignored, so parameters passed by callers have no
 * effect.
 */
package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reader.analytics.ReaderAnalyticsImpl

class OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, ReaderAnalyticsImpl> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): ReaderAnalyticsImpl = ReaderAnalyticsImpl(
        analyticManager = scope.get(
            qualifier = null,
            parameters = null
        )
    )
}
