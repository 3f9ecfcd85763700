/*
 * Builds LitresSubscriptionMiniLandingViewModel from a Koin scope, in the shape of a factory
 * function taking a Scope and a ParametersHolder.
 */
package ru.calvovel.android.subscription.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.domain.GetLitresSubscriptionAllArtsMinCountUseCase
import ru.calvovel.android.subscription.domain.GetLitresSubscriptionCatalogBooksCountUseCase
import ru.calvovel.android.subscription.ui.minilanding.LitresSubscriptionMiniLandingViewModel

class LitresSubscriptionMiniLandingModuleLitresSubscriptionMiniLandingModuleLambdaInlinedViewModelOfDefaultClosure0x0x1 :
    (Scope, ParametersHolder) -> ViewModel {

    /**
     * Both use cases are looked up in the scope by type, and the parameters holder is never read,
     * so parameters passed at the call site have no effect.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel {
        val catalogBooksCountUseCase = scope.get<GetLitresSubscriptionCatalogBooksCountUseCase>()
        val allArtsMinCountUseCase = scope.get<GetLitresSubscriptionAllArtsMinCountUseCase>()
        // Arguments go in constructor order: catalog books count first, then the minimum arts
        // count.
        return LitresSubscriptionMiniLandingViewModel(catalogBooksCountUseCase, allArtsMinCountUseCase)
    }
}
