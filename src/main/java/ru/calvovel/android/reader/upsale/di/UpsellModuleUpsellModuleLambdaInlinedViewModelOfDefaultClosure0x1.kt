/*
 * A Koin definition lambda that builds UpsellBookListViewModel from seven dependencies. Each
 * dependency is resolved by class from the scope it is handed. The result is returned typed only
 * as ViewModel, so callers that need the concrete type must cast it.
 */
package ru.calvovel.android.reader.upsale.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.reader.upsale.UpsellBookListViewModel

internal class UpsellModuleUpsellModuleLambdaInlinedViewModelOfDefaultClosure0x1 : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Every argument comes from the scope by class, so each must be registered there,
        // including SavedStateHandle. The caller parameters are not read.
        return UpsellBookListViewModel(
            scope.get(GetIsSafeModeUnspecifiedOrEnabledUseCase::class),
            scope.get(IsDraftRebrandingEnabledUseCase::class),
            scope.get(SavedStateHandle::class),
            scope.get(SendLoadedBooksInListAnalyticsUseCase::class),
            scope.get(ApplicationScopeProvider::class),
            scope.get(CoroutineDispatcherProvider::class),
            scope.get(AppNavigator::class),
        )
    }
}
