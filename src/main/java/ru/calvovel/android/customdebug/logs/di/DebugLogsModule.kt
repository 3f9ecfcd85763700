/*
 * Registers the debug-logs dependencies with Koin, with a new GetAnalyticsLogsUseCase on each
 * request and DebugLogsViewModel as a view model, each built by its function class.
 */
package ru.calvovel.android.customdebug.logs.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import ru.calvovel.android.customdebug.logs.domain.GetAnalyticsLogsUseCase
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsViewModel

val debugLogsModule: Module = module {
    factory<GetAnalyticsLogsUseCase>(definition = DebugLogsModuleDebugLogsModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    viewModel<DebugLogsViewModel>(definition = DebugLogsModuleDebugLogsModuleLambdaInlinedViewModelOfDefaultClosure0x1())
}
