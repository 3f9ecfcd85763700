package ru.calvovel.android.miniartblock.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.miniartblock.scenario.ObserveArtForMiniArtBlockScenario

/** Koin factory for ObserveArtForMiniArtBlockScenario: its constructor arguments are resolved from the scope by type. */
class MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> ObserveArtForMiniArtBlockScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): ObserveArtForMiniArtBlockScenario =
        ObserveArtForMiniArtBlockScenario(scope.get(), scope.get(), scope.get(), scope.get())
}
