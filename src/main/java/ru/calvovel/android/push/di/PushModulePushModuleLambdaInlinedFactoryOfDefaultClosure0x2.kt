/*
 * Koin definition body that builds a new SendNewPushTokenUseCase from the scope's PushRepository
 * and CalendarProvider, like the matching factory in pushModule. The parameters holder is ignored.
 */
package ru.calvovel.android.push.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.calendar.CalendarProvider
import ru.calvovel.android.push.domain.PushRepository
import ru.calvovel.android.push.domain.usecase.SendNewPushTokenUseCase

class PushModulePushModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = SendNewPushTokenUseCase(
        pushRepository = scope.get<PushRepository>(),
        calendarProvider = scope.get<CalendarProvider>()
    )
}
