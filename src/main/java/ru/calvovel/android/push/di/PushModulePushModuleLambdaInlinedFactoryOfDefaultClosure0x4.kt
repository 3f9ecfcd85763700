/*
 * Koin definition body that builds a SendNotificationEventUseCase from three scope lookups. The
 * repository serves both send paths, while the application scope provider and dispatcher provider
 * are used only by its non-suspending invokeJava. The passed parameters are ignored.
 */
package ru.calvovel.android.push.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.push.domain.PushRepository
import ru.calvovel.android.push.domain.usecase.SendNotificationEventUseCase

class PushModulePushModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = SendNotificationEventUseCase(
        pushRepository = scope.get<PushRepository>(),
        applicationScopeProvider = scope.get<ApplicationScopeProvider>(),
        coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
    )
}
