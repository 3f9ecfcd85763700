/*
 * Builds IsVelbeTecDialogEnabledUseCase in Koin's (Scope, ParametersHolder) -> result shape,
 * resolving RemoteConfig from the scope as its sole dependency and ignoring call parameters.
 */
package ru.calvovel.android.dialog.velbetec.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dialog.velbetec.domain.IsVelbeTecDialogEnabledUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig

class VelbeTecModuleVelbeTecModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any {
        // get throws here if no loaded module provides RemoteConfig.
        val remoteConfig = scope.get<RemoteConfig>()
        return IsVelbeTecDialogEnabledUseCase(
            remoteConfig = remoteConfig,
        )
    }
}
