/*
 * Builds a BannerItemViewModel for Koin, resolving its six constructor arguments, including a
 * banner use case, preferences and an actions listener, from the calling Scope.
 */
package ru.calvovel.android.di.homepage

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.ui.holders.banner.BannerItemViewModel

class SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x9 :
    Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Each argument comes from scope.get() keyed by its declared type. An undefined type throws at
     * this call instead of yielding a partly built ViewModel.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel = BannerItemViewModel(
        homepageAnalytic = scope.get(),
        dispatcherProvider = scope.get(),
        bannersUseCase = scope.get(),
        preferences = scope.get(),
        appNavigator = scope.get(),
        bannerActionsListener = scope.get()
    )
}
