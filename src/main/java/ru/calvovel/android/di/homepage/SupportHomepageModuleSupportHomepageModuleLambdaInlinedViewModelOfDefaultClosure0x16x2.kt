package ru.calvovel.android.di.homepage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolderViewModel

/**
 * Koin view-model definition for PromoBlockArtSliderViewHolderViewModel, a new view model per
 * request: each constructor argument is resolved from the scope by type.
 */
class SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x2 :
    (Scope, ParametersHolder) -> PromoBlockArtSliderViewHolderViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): PromoBlockArtSliderViewHolderViewModel =
        PromoBlockArtSliderViewHolderViewModel(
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
