package ru.calvovel.android.miniartblock.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.miniartblock.analytics.MiniArtBlockAnalytics

/** Koin factory for MiniArtBlockAnalytics: the analytic manager and network checker are resolved from the scope. */
class MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> MiniArtBlockAnalytics {

    override fun invoke(scope: Scope, holder: ParametersHolder): MiniArtBlockAnalytics =
        MiniArtBlockAnalytics(scope.get(), scope.get())
}
