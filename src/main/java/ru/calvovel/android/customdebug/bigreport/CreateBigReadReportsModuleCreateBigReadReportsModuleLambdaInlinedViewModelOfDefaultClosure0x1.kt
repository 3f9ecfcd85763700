/*
 * Koin factory that builds CreateBigReadReportsViewModel by resolving each dependency from the
 * scope in constructor order. The parameters holder is ignored.
 */
package ru.calvovel.android.customdebug.bigreport

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.readreport.usecase.SaveReadReportUseCase
import ru.calvovel.android.readreport.worker.ReadReportSyncHelper

internal class CreateBigReadReportsModuleCreateBigReadReportsModuleLambdaInlinedViewModelOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, ViewModel> {
  override fun invoke(
    scope: Scope,
    it: ParametersHolder,
  ): ViewModel = CreateBigReadReportsViewModel(
      scope.get<SaveReadReportUseCase>(),
      scope.get<ReadReportSyncHelper>(),
      scope.get<TimeUtils>(),
      scope.get<SnackbarDependencyProvider>(),
      scope.get<CoroutineDispatcherProvider>(),
    )
}
