/*
 * Koin view-model definition that creates a ContentBlockListByUrlViewModel from a
 * SavedStateHandle, the dashboard-by-URL use case and the dispatcher provider. It declares
 * ViewModel rather than Any as its result type.
 */
package ru.calvovel.android.homepage.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.homepage.ui.block.list.ContentBlockListByUrlViewModel
import ru.calvovel.android.shared.homepage.domain.usecase.GetDashBoardByUrlUseCase

class HomepageScopeModuleHomepageScopeModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel {
        // The SavedStateHandle comes from a plain scope lookup rather than from the
        // ParametersHolder, so the scope must hold a SavedStateHandle binding when this runs.
        val handle = scope.get<SavedStateHandle>(SavedStateHandle::class, null, null)
        val getDashBoardByUrlUseCase =
            scope.get<GetDashBoardByUrlUseCase>(GetDashBoardByUrlUseCase::class, null, null)
        val dispatcherProvider =
            scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null)
        return ContentBlockListByUrlViewModel(handle, getDashBoardByUrlUseCase, dispatcherProvider)
    }
}
