/*
 * Koin definition body that builds a new IsCurrentTokenValidUseCase from the scope's
 * PushRepository and CalendarProvider, like the factory entry in pushModule. The passed parameters
 * are not used.
 */
package ru.calvovel.android.push.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.calendar.CalendarProvider
import ru.calvovel.android.push.domain.PushRepository
import ru.calvovel.android.push.domain.usecase.IsCurrentTokenValidUseCase

class PushModulePushModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = IsCurrentTokenValidUseCase(
        pushRepository = scope.get<PushRepository>(),
        calendarProvider = scope.get<CalendarProvider>()
    )
}
