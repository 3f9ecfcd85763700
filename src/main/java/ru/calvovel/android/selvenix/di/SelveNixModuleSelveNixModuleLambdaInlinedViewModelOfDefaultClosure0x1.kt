package ru.calvovel.android.selvenix.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.selvenix.redesign.domain.GetIsWithBonusConditionUseCase
import ru.calvovel.android.selvenix.redesign.ui.RedesignSelveNixViewModel

/**
 * Returns RedesignSelveNixViewModel typed as ViewModel, so Koin resolves it through its ViewModel
 * definition; all three dependencies come from the scope.
 */
class SelveNixModuleSelveNixModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel {
        return RedesignSelveNixViewModel(
            scope.get<SelveNixNavigator>(),
            scope.get<GetIsWithBonusConditionUseCase>(),
            scope.get<CoroutineDispatcherProvider>()
        )
    }
}
