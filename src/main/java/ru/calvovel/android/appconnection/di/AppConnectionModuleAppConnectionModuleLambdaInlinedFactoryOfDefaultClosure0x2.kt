package ru.calvovel.android.appconnection.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.appconnection.data.CheckAppConnectionStateWorkerHelper

/**
 * Koin factory for CheckAppConnectionStateWorkerHelper, a new instance per request: each
 * constructor argument is resolved from the scope by type.
 */
internal class AppConnectionModuleAppConnectionModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> CheckAppConnectionStateWorkerHelper {

    override fun invoke(scope: Scope, holder: ParametersHolder): CheckAppConnectionStateWorkerHelper =
        CheckAppConnectionStateWorkerHelper(scope.get(), scope.get())
}
