package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.selvenix.redesign.domain.GetIsWithBonusConditionUseCase
import ru.calvovel.android.selvenix.redesign.domain.GetSelveNixConditionUseCase

/**
 * Gets a fresh GetSelveNixConditionUseCase from the 0x18 factory each time, so no condition state
 * is shared with other consumers.
 */
class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x19 : Function2<Scope, ParametersHolder, GetIsWithBonusConditionUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetIsWithBonusConditionUseCase {
        return GetIsWithBonusConditionUseCase(p1.get<GetSelveNixConditionUseCase>())
    }
}
