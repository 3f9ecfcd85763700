/*
 * Builds DebugLogsViewModel for Koin's view model definition by resolving its three dependencies
 * from the given scope and passing them in constructor order, ignoring the parameters holder.
 */
package ru.calvovel.android.customdebug.logs.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.customdebug.logs.domain.GetAnalyticsLogsUseCase
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsViewModel
import ru.calvovel.android.support.GetUserLogsUseCase

class DebugLogsModuleDebugLogsModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> DebugLogsViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): DebugLogsViewModel {
        val getUserLogsUseCase = scope.get<GetUserLogsUseCase>()
        // Comes from the factory in debugLogsModule, so each view model gets its own use case
        // instance rather than a shared one.
        val getAnalyticsLogsUseCase = scope.get<GetAnalyticsLogsUseCase>()
        val coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        return DebugLogsViewModel(getUserLogsUseCase, getAnalyticsLogsUseCase, coroutineDispatcherProvider)
    }
}
