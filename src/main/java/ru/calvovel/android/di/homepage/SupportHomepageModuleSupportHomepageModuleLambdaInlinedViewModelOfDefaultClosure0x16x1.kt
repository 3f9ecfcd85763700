package ru.calvovel.android.di.homepage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderHolderViewModel

/**
 * Koin view-model definition for ArtSliderHolderViewModel, a new view model per request: each
 * constructor argument is resolved from the scope by type.
 */
class SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x1 :
    (Scope, ParametersHolder) -> ArtSliderHolderViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): ArtSliderHolderViewModel =
        ArtSliderHolderViewModel(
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
