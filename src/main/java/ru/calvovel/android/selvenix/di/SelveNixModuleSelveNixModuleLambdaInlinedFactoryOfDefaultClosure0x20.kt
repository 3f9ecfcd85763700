/*
 * Creates a GetIsWithBonusConditionUseCase when Koin calls this as a definition, taking its only
 * dependency from the given Scope and ignoring any call-time parameters.
 */
package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.selvenix.redesign.domain.GetIsWithBonusConditionUseCase
import ru.calvovel.android.selvenix.redesign.domain.GetSelveNixConditionUseCase

class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x20 :
    Function2<Scope, ParametersHolder, GetIsWithBonusConditionUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): GetIsWithBonusConditionUseCase = GetIsWithBonusConditionUseCase(
      scope.get<GetSelveNixConditionUseCase>(GetSelveNixConditionUseCase::class, null, null),
    )
}
