/*
 * Builds a FourthBookItemViewModel for Koin by resolving eight dependencies from the given Scope.
 * These include two offer use cases, currency, time and resource providers.
 */
package ru.calvovel.android.di.homepage

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourthBookItemViewModel

class SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x8 :
    Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The lookups run in the order listed. A missing definition aborts the build with a Koin
     * exception, so every new constructor parameter needs a matching definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel = FourthBookItemViewModel(
        homepageAnalytic = scope.get(),
        dispatcherProvider = scope.get(),
        getFourthBookOfferUseCase = scope.get(),
        appNavigator = scope.get(),
        resourceProvider = scope.get(),
        currencyManager = scope.get(),
        currentTimeProvider = scope.get(),
        getFourthBookOfferFlowUseCase = scope.get()
    )
}
