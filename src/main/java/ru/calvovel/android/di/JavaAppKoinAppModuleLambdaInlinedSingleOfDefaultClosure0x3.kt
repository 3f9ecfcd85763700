package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.notifications.server.ServerPushHelper

/**
 * Koin single for ServerPushHelper, built once per container: each constructor argument is resolved
 * from the scope by type.
 */
class JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> ServerPushHelper {

    override fun invoke(scope: Scope, holder: ParametersHolder): ServerPushHelper =
        ServerPushHelper(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
