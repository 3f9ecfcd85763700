/*
 * Supplies the Koin factory definition for IsDraftRebrandingEnabledUseCase and resolves
 * RemoteConfig from the requesting scope. The parameters holder is ignored, so parameters passed
 * at the call site have no effect.
 */
package ru.calvovel.android.draftrebranding.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig

class DraftRebrandingModuleDraftRebrandingModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> IsDraftRebrandingEnabledUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder) = IsDraftRebrandingEnabledUseCase(
        remoteConfig = scope.get<RemoteConfig>()
    )
}
