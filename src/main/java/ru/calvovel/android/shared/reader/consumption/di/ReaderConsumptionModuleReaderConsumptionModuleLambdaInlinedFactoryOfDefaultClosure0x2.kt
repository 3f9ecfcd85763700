/*
 * Koin factory function that builds a FragmentAnalyticsHelper from the scope it is invoked in. It
 * resolves each dependency by its type alone, with no qualifier and no injected parameters.
 */
package ru.calvovel.android.shared.reader.consumption.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.AppsFlyerEventParamsBuilder
import ru.calvovel.android.shared.reader.consumption.FragmentAnalyticsHelper

/**
 * Builds FragmentAnalyticsHelper; argument order must match its constructor: GetUserUseCase,
 * AnalyticManager, AppsFlyerEventParamsBuilder. Any missing dependency fails at resolution.
 */
class ReaderConsumptionModuleReaderConsumptionModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, FragmentAnalyticsHelper> {
    /**
     * A new helper is built on every call. Whether its three dependencies are shared between
     * helpers depends only on how those types are registered elsewhere in Koin.
     */
    public override fun invoke(`$this$factory`: Scope, it: ParametersHolder): FragmentAnalyticsHelper =
        FragmentAnalyticsHelper(`$this$factory`.get<GetUserUseCase>(GetUserUseCase::class, null, null), `$this$factory`.get<AnalyticManager>(AnalyticManager::class, null, null), `$this$factory`.get<AppsFlyerEventParamsBuilder>(AppsFlyerEventParamsBuilder::class, null, null))
}
