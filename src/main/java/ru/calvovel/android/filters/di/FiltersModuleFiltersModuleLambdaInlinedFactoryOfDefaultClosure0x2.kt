/*
 * Creates a FilterAdapterItemsMapper from a Koin scope, taking the Android Context registered
 * there by type with no qualifier; resolution throws if no Context definition is loaded.
 */
package ru.calvovel.android.filters.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.filters.presentation.mapper.FilterAdapterItemsMapper

class FiltersModuleFiltersModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, FilterAdapterItemsMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterAdapterItemsMapper {
        return FilterAdapterItemsMapper(context = scope.get<Context>(Context::class, null, null))

    }
}
