package ru.calvovel.android.di.homepage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolderViewModel

/**
 * Koin view-model definition for SwitchableArtSliderViewHolderViewModel, a new view model per
 * request: each constructor argument is resolved from the scope by type.
 */
class SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x3 :
    (Scope, ParametersHolder) -> SwitchableArtSliderViewHolderViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): SwitchableArtSliderViewHolderViewModel =
        SwitchableArtSliderViewHolderViewModel(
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
