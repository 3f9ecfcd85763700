/*
 * A Koin definition lambda. Each call builds a new IsNewUpsellEnabledUseCase with the RemoteConfig
 * found in the resolving scope; the passed parameters are ignored.
 */
package ru.calvovel.android.reader.upsale.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.shared.upsell.domain.IsNewUpsellEnabledUseCase

internal class UpsellModuleUpsellModuleLambdaInlinedFactoryOfDefaultClosure0x1 : (Scope, ParametersHolder) -> IsNewUpsellEnabledUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsNewUpsellEnabledUseCase {
        return IsNewUpsellEnabledUseCase(
            scope.get(RemoteConfig::class)
        )
    }
}
