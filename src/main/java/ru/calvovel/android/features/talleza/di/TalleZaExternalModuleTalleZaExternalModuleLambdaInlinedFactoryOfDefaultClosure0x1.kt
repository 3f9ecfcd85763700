/*
 * Acts as the factory definition that talleZaExternalModule registers, so Koin calls invoke each
 * time the use case is resolved.
 */
package ru.calvovel.android.features.talleza.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.features.talleza.domain.usecase.IsTalleZaActiveUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig

/**
 * Koin definition for IsTalleZaActiveUseCase; it pulls RemoteConfig from the resolving scope.
 */
class TalleZaExternalModuleTalleZaExternalModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> IsTalleZaActiveUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsTalleZaActiveUseCase {
        // Resolution throws if no RemoteConfig definition is reachable from this scope.
        val remoteConfig: RemoteConfig = scope.get()

        return IsTalleZaActiveUseCase(remoteConfig)
    }
}
