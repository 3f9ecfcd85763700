/*
 * Builds FiltersRepositoryImpl from a Koin scope, resolving FoundationRequestApi by type with no
 * qualifier or parameters; it returns the implementation class, not the FiltersRepository
 * interface.
 */
package ru.calvovel.android.filters.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.filters.data.FiltersRepositoryImpl
import ru.calvovel.android.network.foundation.art.FoundationRequestApi

class FiltersModuleFiltersModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, FiltersRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FiltersRepositoryImpl {
        return FiltersRepositoryImpl(api = scope.get<FoundationRequestApi>(FoundationRequestApi::class, null, null))

    }
}
