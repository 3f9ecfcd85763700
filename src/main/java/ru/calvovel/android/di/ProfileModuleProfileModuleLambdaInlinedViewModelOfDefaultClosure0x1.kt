/*
 * Constructs BonusListViewModel from seven constructor arguments, each looked up from the scope by
 * its parameter type with no qualifier, and returns it typed as ViewModel. The module registers
 * this closure with factory, so every lookup builds a new view model and resolves all seven
 * dependencies again. Parameters passed by the caller are ignored.
 */
package ru.calvovel.android.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.viewmodels.BonusListViewModel

class ProfileModuleProfileModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): ViewModel = BonusListViewModel(
        collectionManager = scope.get(
            qualifier = null,
            parameters = null
        ),
        belverexService = scope.get(
            qualifier = null,
            parameters = null
        ),
        analytics = scope.get(
            qualifier = null,
            parameters = null
        ),
        dispatcherProvider = scope.get(
            qualifier = null,
            parameters = null
        ),
        getFourthBookOfferUseCase = scope.get(
            qualifier = null,
            parameters = null
        ),
        getFourthBookOfferFlowUseCase = scope.get(
            qualifier = null,
            parameters = null
        ),
        refreshFourthBookOfferCacheUseCase = scope.get(
            qualifier = null,
            parameters = null
        )
    )
}
