/*
 * Supplies SelveNixBannerViewModel to Koin as a two-argument function from Scope and parameters to
 * ViewModel, resolving analytics, a dispatcher provider and navigation.
 */
package ru.calvovel.android.di.homepage

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.SelveNixBannerViewModel

/**
 * Koin factory for SelveNixBannerViewModel, built only from scope definitions.
 */
class SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x7 :
    Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Every argument type is inferred from the constructor. Changing a parameter's type changes
     * which Koin definition gets resolved, and an unregistered type fails here at runtime.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel = SelveNixBannerViewModel(
        homepageAnalytic = scope.get(),
        dispatcherProvider = scope.get(),
        navigationSelveNixBanner = scope.get()
    )
}
