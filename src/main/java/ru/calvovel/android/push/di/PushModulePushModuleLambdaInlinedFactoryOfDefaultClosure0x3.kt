/*
 * Koin definition body that builds a DeactivateCurrentPushTokenUseCase, which needs only the
 * scope's PushRepository. The parameters holder is ignored.
 */
package ru.calvovel.android.push.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.push.domain.PushRepository
import ru.calvovel.android.push.domain.usecase.DeactivateCurrentPushTokenUseCase

class PushModulePushModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = DeactivateCurrentPushTokenUseCase(
        pushRepository = scope.get<PushRepository>(),
    )
}
