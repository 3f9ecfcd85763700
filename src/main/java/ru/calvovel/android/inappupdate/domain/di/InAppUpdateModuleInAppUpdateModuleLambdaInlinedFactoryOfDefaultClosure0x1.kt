/*
 * Koin definition that builds LegacyIsNeedToAskForUpdateUseCaseImpl by resolving TimeUtils and the
 * settings repository from the scope it is run in. The parameters holder is ignored.
 */
package ru.calvovel.android.inappupdate.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.inappupdate.domain.InAppUpdateSettingsRepository
import ru.calvovel.android.inappupdate.domain.LegacyIsNeedToAskForUpdateUseCaseImpl

class InAppUpdateModuleInAppUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, LegacyIsNeedToAskForUpdateUseCaseImpl> {
    /**
     * Koin's get throws if either type has no definition in the loaded modules, so the providers
     * of both must be registered before this runs.
     */
    override fun invoke(
        scope: Scope,
        parameterList: ParametersHolder,
    ): LegacyIsNeedToAskForUpdateUseCaseImpl =
        LegacyIsNeedToAskForUpdateUseCaseImpl(
            timeUtils = scope.get<TimeUtils>(),
            inAppUpdateSettingsRepository = scope.get<InAppUpdateSettingsRepository>(),
        )
}
