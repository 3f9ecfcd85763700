/*
 * Builds a QuotesItemViewModel for Koin, pulling its thirteen constructor dependencies from the
 * scope by the type of each parameter.
 */
package ru.calvovel.android.shared.homepage.di

import androidx.lifecycle.ViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.shared.homepage.ui.holders.quotes.QuotesItemViewModel

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x6x1 : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The holder parameter goes unused, so this view model takes no runtime parameters.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel = with(scope) {
        // dispatcherProvider and coroutineDispatcherProvider are separate parameters, and each
        // get() resolves against its own parameter's type.
        QuotesItemViewModel(
            homepageAnalytic = get(),
            dispatcherProvider = get(),
            getRandomQuotesUseCase = get(),
            likeQuoteUseCase =  get(),
            dislikeQuoteUseCase = get(),
            appAnalytics = get(),
            appNavigator = get(),
            appConfigurationProvider = get(),
            sendBookCardOpenAnalyticsUseCase = get(),
            getBookUseCase = get(),
            applicationScopeProvider = get(),
            coroutineDispatcherProvider = get(),
            currencyManager = get()
        )
    }
}
