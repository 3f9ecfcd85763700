/*
 * Builds a new GetFiltersByUrlUseCase from a Koin scope, resolving FiltersRepository by type with
 * no qualifier and no parameters; the ParametersHolder it receives is not read.
 */
package ru.calvovel.android.filters.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.filters.domain.FiltersRepository
import ru.calvovel.android.filters.domain.GetFiltersByUrlUseCase

class FiltersModuleFiltersModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, GetFiltersByUrlUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetFiltersByUrlUseCase {
        return GetFiltersByUrlUseCase(repository = scope.get<FiltersRepository>(FiltersRepository::class, null, null))

    }
}
