package ru.calvovel.android.di.homepage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts.DynamicSwitchableTabsArtSliderBlockViewModel

/**
 * Koin view-model definition for DynamicSwitchableTabsArtSliderBlockViewModel, a new view model per
 * request: each constructor argument is resolved from the scope by type.
 */
class SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x10 :
    (Scope, ParametersHolder) -> DynamicSwitchableTabsArtSliderBlockViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): DynamicSwitchableTabsArtSliderBlockViewModel =
        DynamicSwitchableTabsArtSliderBlockViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
