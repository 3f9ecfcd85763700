/*
 * Creates PushGenerationViewModel with three use cases, the send scenario, app configuration and a
 * dispatcher provider, all taken from the Koin scope. Each use case is a factory definition, so
 * the view model receives its own fresh instances, while the repository beneath them stays the
 * shared singleton.
 */
package ru.calvovel.android.customdebug.pushgeneration.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.GetFcmTokenUseCase
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.GetGalvenorDeviceIdUseCase
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.GetGalvenorTestPushUseCase
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.SendPushScenario
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationViewModel

internal class PushGenerationModulePushGenerationModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, PushGenerationViewModel> {
    /**
     * The positional arguments must follow the view model constructor order; a missing
     * CoroutineDispatcherProvider or AppConfigurationProvider definition makes creation throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PushGenerationViewModel = PushGenerationViewModel(
        scope.get<GetGalvenorDeviceIdUseCase>(),
        scope.get<GetFcmTokenUseCase>(),
        scope.get<GetGalvenorTestPushUseCase>(),
        scope.get<AppConfigurationProvider>(),
        scope.get<CoroutineDispatcherProvider>(),
        scope.get<SendPushScenario>(),
    )
}
