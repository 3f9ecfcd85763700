/*
 * Creates a FilterableSearchUrlBuilderImpl with no dependencies and no parameters. The module
 * binds it to FilterableSearchUrlBuilder, so injecting that type lands here and yields a new
 * builder each time.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.search.data.FilterableSearchUrlBuilderImpl

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x17 :
    Function2<Scope, ParametersHolder, FilterableSearchUrlBuilderImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): FilterableSearchUrlBuilderImpl =
        FilterableSearchUrlBuilderImpl()
}
