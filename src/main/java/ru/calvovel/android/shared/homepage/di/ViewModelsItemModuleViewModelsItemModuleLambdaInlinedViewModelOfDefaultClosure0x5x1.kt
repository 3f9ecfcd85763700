/*
 * Produces an EditorialCollectionHolderViewModel for Koin by resolving all eight of its
 * constructor dependencies from the scope, each looked up by type.
 */
package ru.calvovel.android.shared.homepage.di

import androidx.lifecycle.ViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.shared.homepage.ui.holders.collection.EditorialCollectionHolderViewModel

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x5x1 : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Only the scope is consulted, so the same scope definitions always produce identically wired
     * instances.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel = with(scope) {
        // The trailing comma after the last argument is valid Kotlin and has no effect.
        EditorialCollectionHolderViewModel(
            homepageAnalytic = get(),
            dispatcherProvider = get(),
            loadCollectionByUrlUseCase = get(),
            appAnalytics = get(),
            openTabUseCase = get(),
            editorialNavigator = get(),
            editorialAnalytics = get(),
            networkChecker = get(),
        )
    }
}
