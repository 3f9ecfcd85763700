/*
 * Assembles SendPushScenario from the repository, the user use case and two sibling use cases, all
 * resolved from the same scope on each call. GetUserUseCase is not defined in
 * pushGenerationModule, so another loaded module must provide it.
 */
package ru.calvovel.android.customdebug.pushgeneration.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.customdebug.pushgeneration.domain.repository.PushGenerationRepository
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.GetGalvenorDeviceIdUseCase
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.GetGalvenorTestPushUseCase
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.SendPushScenario

internal class PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    Function2<Scope, ParametersHolder, SendPushScenario> {
    /**
     * The arguments are positional, so their order must match the SendPushScenario constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendPushScenario = SendPushScenario(
        scope.get<PushGenerationRepository>(),
        scope.get<GetUserUseCase>(),
        scope.get<GetGalvenorTestPushUseCase>(),
        scope.get<GetGalvenorDeviceIdUseCase>(),
    )
}
