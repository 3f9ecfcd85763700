package ru.calvovel.android.miniartblock.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.miniartblock.scenario.DownloadBookAfterSubscriptionScenario

/** Koin factory for DownloadBookAfterSubscriptionScenario: its four use cases are resolved from the scope by type. */
class MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> DownloadBookAfterSubscriptionScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): DownloadBookAfterSubscriptionScenario =
        DownloadBookAfterSubscriptionScenario(scope.get(), scope.get(), scope.get(), scope.get())
}
