package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository
import ru.calvovel.android.shared.selvenix.domain.usecases.GetYearlySelveNixUseCase

/**
 * Koin factory for GetYearlySelveNixUseCase; the holder is ignored, so every instance is built
 * only from the repository and TimeUtils in the scope.
 */
class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    Function2<Scope, ParametersHolder, GetYearlySelveNixUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): GetYearlySelveNixUseCase {
        return GetYearlySelveNixUseCase(
            scope.get<SelveNixRepository>(),
            scope.get<TimeUtils>()
        )
    }
}
