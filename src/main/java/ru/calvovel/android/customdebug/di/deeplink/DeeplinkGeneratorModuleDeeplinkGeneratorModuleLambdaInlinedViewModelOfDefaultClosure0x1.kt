package ru.calvovel.android.customdebug.di.deeplink

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.customdebug.presentation.deeplink.DeeplinkGeneratorViewModel

/**
 * Koin view model definition that builds a [DeeplinkGeneratorViewModel] from the scope's dependencies.
 */
class DeeplinkGeneratorModuleDeeplinkGeneratorModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ViewModel {

    /**
     * Each of the three dependencies is resolved by its constructor parameter type, so each one
     * needs a matching definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return DeeplinkGeneratorViewModel(
            getOneTimeSidUseCase = scope.get(),
            otsDeeplinkGenerator = scope.get(),
            resourceManager = scope.get(),
        )
    }
}
