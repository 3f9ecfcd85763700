/*
 * Builds the Koin module for filterable search from twenty factory definitions, three singletons
 * and two view-model definitions. Each definition is backed by a closure object whose invoke pulls
 * its dependencies out of the calling Scope. Koin resolves those gets only when an instance is
 * requested, so declaration order inside the block does not matter. For example, the history use
 * cases above can depend on QueryHistoryRepository even though its singleton is declared further
 * down. A type with no definition shows up as a resolution exception at get time.
 */
package ru.calvovel.search.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.analytics.di.SearchAnalytics
import ru.calvovel.search.domain.FilterableSearchUrlBuilder
import ru.calvovel.search.domain.QueryHistoryRepository
import ru.calvovel.search.domain.SearchRepository
import ru.calvovel.search.ui.compose.SearchDashboardViewModel

/**
 * Use cases and view models are factories, so each get builds a new instance; the analytics and
 * the two repositories are singletons shared between callers.
 */
val filterableSearchModule: Module = module {
    // Each factory is given a new closure object as its definition, and Koin calls that object's
    // invoke with the resolving Scope and the caller's ParametersHolder every time the type is
    // requested.
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x9())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x10())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x11())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x12())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x13())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x14())
    // bind also registers the singleton under SearchAnalytics, so a get of that type returns the
    // same shared instance as a get of the closure's own return type.
    single(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedSingleOfDefaultClosure0x1()).bind(SearchAnalytics::class)
    single(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedSingleOfDefaultClosure0x2()).bind(QueryHistoryRepository::class)
    single(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedSingleOfDefaultClosure0x3()).bind(SearchRepository::class)
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x15())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x16())
    // With bind, a get of FilterableSearchUrlBuilder and a get of the implementation type both
    // reach this factory, and each still receives its own new instance.
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x17()).bind(FilterableSearchUrlBuilder::class)
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x18())
    viewModel(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedViewModelOfDefaultClosure0x2())
    // Unlike the definition above, this one wraps its closure in a lambda so the definition is
    // typed as SearchDashboardViewModel. The lambda forwards its receiver Scope and the view-model
    // parameters unchanged. The cast fails at runtime if the closure returns anything else.
    viewModel<SearchDashboardViewModel> { params ->
        FilterableSearchModuleFilterableSearchModuleLambdaInlinedViewModelOfDefaultClosure0x1()(this, params) as SearchDashboardViewModel
    }
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x19())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x20())
}
