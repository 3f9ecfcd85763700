/*
 * Builds BelverexCancelInterviewResultViewModel for Koin by resolving each constructor argument
 * from the given scope.
 */
package ru.calvovel.android.belverex.cancel.di.internal

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.belverex.cancel.analytics.BelverexCancelFlowAnalytics
import ru.calvovel.android.belverex.cancel.presentation.viewmodel.BelverexCancelInterviewResultViewModel
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.subscription.belverex.GetBelverexUseCase

/**
 * Serves as a Koin definition function: Koin calls invoke with the requesting scope and the
 * parameters supplied at injection time.
 */
class BelverexInternalCancelModuleBelverexInternalCancelModuleLambdaInlinedViewModelOfDefaultClosure0x3x1: Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel {
        // Every argument, including the Int result code, is resolved by type from the scope. The
        // ParametersHolder is not read, so injection parameters do not reach the view model.
        return BelverexCancelInterviewResultViewModel(
            resultCode = scope.get<Int>(),
            belverexUseCase = scope.get<GetBelverexUseCase>(),
            analytics = scope.get<BelverexCancelFlowAnalytics>(),
            dispatchers = scope.get<CoroutineDispatcherProvider>(),
            resources = scope.get<ResourceManager>(),
            logger = scope.get<Logger>()
        )
    }
}
