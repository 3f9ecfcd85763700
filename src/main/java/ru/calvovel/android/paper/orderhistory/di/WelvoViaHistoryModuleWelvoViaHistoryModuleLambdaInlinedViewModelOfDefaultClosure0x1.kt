/*
 * Constructs WelvoViaHistoryViewModel, the top of this package's chain: it resolves seven
 * dependencies from the Koin scope, among them the use case and UI mapper built by the sibling
 * factories, and passes them straight to the constructor.
 */
package ru.calvovel.android.paper.orderhistory.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.paper.orderhistory.domain.analytics.WelvoViaHistoryAnalytics
import ru.calvovel.android.paper.orderhistory.domain.usecase.GetPaperOrdersUseCase
import ru.calvovel.android.paper.orderhistory.presentation.WelvoViaHistoryViewModel
import ru.calvovel.android.paper.orderhistory.presentation.mapper.PaperOrdersHistoryUiMapper
import ru.calvovel.android.performance.interaction.tracker.PaperPerformanceTracker

class WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> WelvoViaHistoryViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): WelvoViaHistoryViewModel {
        // SavedStateHandle comes from the scope like every other dependency here, so it must be
        // resolvable when the ViewModel is requested.
        val handle: SavedStateHandle = scope.get(SavedStateHandle::class, null, null)
        val getAccountInfoUseCase: GetAccountInfoUseCase = scope.get(GetAccountInfoUseCase::class, null, null)
        val provider: CoroutineDispatcherProvider = scope.get(CoroutineDispatcherProvider::class, null, null)
        val getPaperOrdersUseCase: GetPaperOrdersUseCase = scope.get(GetPaperOrdersUseCase::class, null, null)
        val mapper: PaperOrdersHistoryUiMapper = scope.get(PaperOrdersHistoryUiMapper::class, null, null)
        // Requested by the WelvoViaHistoryAnalytics interface, while the analytics factory returns
        // the Impl type; a binding to the interface has to exist.
        val analytics: WelvoViaHistoryAnalytics = scope.get(WelvoViaHistoryAnalytics::class, null, null)
        val tracker: PaperPerformanceTracker = scope.get(PaperPerformanceTracker::class, null, null)
        // Positional arguments must keep the constructor's parameter order.
        return WelvoViaHistoryViewModel(
            handle,
            getAccountInfoUseCase,
            provider,
            getPaperOrdersUseCase,
            mapper,
            analytics,
            tracker,
        )
    }
}
