/*
 * Builds a SubscriptionPromoSliderBlockViewmodel as a Koin factory function, filling all seventeen
 * constructor parameters from the scope it is given, with each value looked up by the declared
 * type of its parameter.
 */
package ru.calvovel.android.shared.homepage.di

import androidx.lifecycle.ViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderBlockViewmodel

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x19x1: Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The holder argument is never read, so any parameters passed at creation are ignored and
     * every value comes from the scope; if a type cannot be found there, Koin fails during
     * resolution and no view model is returned.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel = with(scope) {
        // Because the arguments are named, they bind by name, and reordering these lines does not
        // change which dependency goes to which parameter.
        SubscriptionPromoSliderBlockViewmodel(
            dispatcherProvider = get(),
            homepageAnalytic = get(),
            artListPaginationRepository = get(),
            appAnalytics = get(),
            appNavigator = get(),
            bookListListeners = get(),
            tileAnalytics = get(),
            artSliderItemMapper = get(),
            getUserUseCase = get(),
            showDialogUseCase = get(),
            purchaseDependencyProvider = get(),
            promoSliderNavigationHelper = get(),
            togglePostponedStatusForArtSliderItemScenario = get(),
            subscribeToBookPostponedStatusUpdateUseCase = get(),
            openBookOptionsDialogLauncherProvider = get(),
            getRecommendationsModelVersionUseCase = get(),
            startAppPerformanceTrace = get()
        )
    }

}
