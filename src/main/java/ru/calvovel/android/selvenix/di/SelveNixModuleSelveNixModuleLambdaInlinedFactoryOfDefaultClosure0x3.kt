package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.selvenix.domain.usecase.UpdateDailySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

/**
 * Depends only on SelveNixRepository; as with the other factories, a missing repository definition
 * fails at creation.
 */
class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, UpdateDailySelveNixUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdateDailySelveNixUseCase {
        return UpdateDailySelveNixUseCase(p1.get<SelveNixRepository>())
    }
}
