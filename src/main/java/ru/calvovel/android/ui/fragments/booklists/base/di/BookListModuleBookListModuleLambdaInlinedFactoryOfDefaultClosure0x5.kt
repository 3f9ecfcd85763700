/*
 * Builds an OpenTagFromListUseCase for its Koin factory from the AppNavigator and SearchAnalytics
 * resolved in the given Scope, without reading the ParametersHolder.
 */
package ru.calvovel.android.ui.fragments.booklists.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.di.SearchAnalytics
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenTagFromListUseCase

class BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x5 : (Scope, ParametersHolder) -> OpenTagFromListUseCase {
    /**
     * Both resolutions run on each call, so a missing binding throws here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OpenTagFromListUseCase =
        OpenTagFromListUseCase(
            appNavigator = scope.get<AppNavigator>(),
            searchAnalytics = scope.get<SearchAnalytics>()
        )
}
