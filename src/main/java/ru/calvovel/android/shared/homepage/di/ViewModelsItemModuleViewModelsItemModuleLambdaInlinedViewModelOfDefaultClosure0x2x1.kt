/*
 * Creates a BannerItemViewModel for Koin, resolving each of its six dependencies from the given
 * scope by parameter type.
 */
package ru.calvovel.android.shared.homepage.di

import androidx.lifecycle.ViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.shared.homepage.ui.holders.banner.BannerItemViewModel

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x2x1 : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The parameters holder is left unused, so the result depends only on the definitions
     * registered in the scope.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel = with(scope) {
        BannerItemViewModel(
            homepageAnalytic = get(),
            dispatcherProvider = get(),
            bannersUseCase = get(),
            preferences = get(),
            appNavigator = get(),
            bannerActionsListener = get()
        )
    }
}
