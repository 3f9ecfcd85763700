package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.helper.LTDomainHelper

/**
 * Koin single for LTDomainHelper: the app's one helper (getInstance), so that the delegates registered through Koin
 * hear the domain changes that the rest of the app makes through getInstance.
 */
class JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> LTDomainHelper {

    override fun invoke(scope: Scope, holder: ParametersHolder): LTDomainHelper =
        LTDomainHelper.getInstance()
}
