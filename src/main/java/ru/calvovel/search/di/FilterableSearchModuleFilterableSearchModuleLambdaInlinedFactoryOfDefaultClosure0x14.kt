/*
 * Builds FilterableSearchTabsProvider from the ResourceProvider and UiModeSensitiveContextProvider
 * found in the scope.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.darkmode.UiModeSensitiveContextProvider
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.search.ui.FilterableSearchTabsProvider

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x14 :
    Function2<Scope, ParametersHolder, FilterableSearchTabsProvider> {
    /**
     * Because the definition is a factory, each get makes a new provider and looks up both
     * dependencies again at that moment; holder is not consulted.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): FilterableSearchTabsProvider =
        FilterableSearchTabsProvider(
            scope.get<ResourceProvider>(),
            scope.get<UiModeSensitiveContextProvider>()
        )
}
