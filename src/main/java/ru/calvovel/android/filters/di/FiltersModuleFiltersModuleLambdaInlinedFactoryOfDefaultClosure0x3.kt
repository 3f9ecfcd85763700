/*
 * Returns a new FilterLanguagesBelveToGraph on each call; it takes nothing from the scope, and the
 * given parameters are ignored.
 */
package ru.calvovel.android.filters.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.filters.navigator.FilterLanguagesBelveToGraph

class FiltersModuleFiltersModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, FilterLanguagesBelveToGraph> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterLanguagesBelveToGraph = FilterLanguagesBelveToGraph()
}
