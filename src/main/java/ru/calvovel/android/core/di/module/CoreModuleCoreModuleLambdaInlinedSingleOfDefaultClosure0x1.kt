/*
 * Koin definition that builds a ContentLanguageRepositoryImpl from the LTPreferences found in the
 * scope. CoreModule registers it as a single bound to ContentLanguageRepository, so it is built
 * once.
 */
package ru.calvovel.android.core.di.module

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.data.ContentLanguageRepositoryImpl
import ru.calvovel.android.core.preferences.LTPreferences

class CoreModuleCoreModuleLambdaInlinedSingleOfDefaultClosure0x1 : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder) = ContentLanguageRepositoryImpl(scope.get<LTPreferences>())
}
