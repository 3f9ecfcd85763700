package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository
import ru.calvovel.android.shared.selvenix.domain.usecases.GetOrResetDailySelveNixUseCase

/**
 * Koin factory for GetOrResetDailySelveNixUseCase; each call builds a new use case from the
 * scope's repository and TimeUtils, ignoring passed parameters.
 */
class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    Function2<Scope, ParametersHolder, GetOrResetDailySelveNixUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): GetOrResetDailySelveNixUseCase {
        return GetOrResetDailySelveNixUseCase(
            scope.get<SelveNixRepository>(),
            scope.get<TimeUtils>(),
        )
    }
}
