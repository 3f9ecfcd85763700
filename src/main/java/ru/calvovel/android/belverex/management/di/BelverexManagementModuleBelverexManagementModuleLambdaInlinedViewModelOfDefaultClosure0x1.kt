/*
 * Function object that builds a BelverexManagementViewModel for a Koin scope. It looks up the
 * locale helper, the current belverex use case and the synced rebills use case by type in the
 * scope at call time, in that order. The ParametersHolder is not read, and every call creates a
 * new view model.
 */
package ru.calvovel.android.belverex.management.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.belverex.management.presentation.BelverexManagementViewModel
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.subscription.belverex.domain.usecase.GetCurrentBelverexUseCase
import ru.calvovel.android.subscription.common.rebill.domain.GetSyncedRebillsUseCase

class BelverexManagementModuleBelverexManagementModuleLambdaInlinedViewModelOfDefaultClosure0x1 : ((Scope, ParametersHolder) -> ViewModel) {
        override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return BelverexManagementViewModel(
            localeHelper = scope.get<LTLocaleHelper>(),
            getCurrentBelverexUseCase = scope.get<GetCurrentBelverexUseCase>(),
            getSyncedRebillsUseCase = scope.get<GetSyncedRebillsUseCase>(),
        )
    }
}
