/*
 * Builds a GetSelveNixConditionUseCase around a RemoteConfig resolved from the calling scope; the
 * parameters holder is unused.
 */
package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.selvenix.redesign.domain.GetSelveNixConditionUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig

class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x18 : Function2<Scope, ParametersHolder, GetSelveNixConditionUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetSelveNixConditionUseCase {
        return GetSelveNixConditionUseCase(p1.get<RemoteConfig>())
    }
}
