/*
 * Supplies Koin with a StoriesItemViewModel whose four constructor arguments are each resolved
 * from the scope by type.
 */
package ru.calvovel.android.shared.homepage.di

import androidx.lifecycle.ViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.shared.homepage.ui.holders.stories.StoriesItemViewModel

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x3x1 : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The holder parameter is ignored, so callers cannot pass values in at creation time.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel = with(scope) {
        StoriesItemViewModel(
            homepageAnalytic = get(),
            dispatcherProvider = get(),
            getStoriesScenario = get(),
            storiesAnalytics = get()
        )
    }
}
