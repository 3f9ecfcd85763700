/*
 * Koin definition body producing a SendPersonFollowClickEventScenario from two dependencies
 * fetched separately out of the scope, each by the type of its constructor parameter; nothing
 * comes from the holder.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.bookcard.domain.analytics.SendPersonFollowClickEventScenario

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x20 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return SendPersonFollowClickEventScenario(
            scope.get(),
            scope.get()
        )
    }
}
