/*
 * Builds a LocalizedTextMapper per request from a localeHelper and a sendNonFatalUseCase resolved
 * from the scope. Both the action mapper and the update mapper obtain their text conversion from
 * one of these.
 */
package ru.calvovel.android.softhardupdate.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.softhardupdate.data.LocalizedTextMapper

class SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x11 : Function2<Scope, ParametersHolder, LocalizedTextMapper> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): LocalizedTextMapper = LocalizedTextMapper(
        localeHelper = scope.get(),
        sendNonFatalUseCase = scope.get(),
    )
}
