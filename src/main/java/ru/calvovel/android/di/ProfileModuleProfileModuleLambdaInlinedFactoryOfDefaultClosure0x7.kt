/*
 * Creates a ProfileNavigator per request from navigatorProvider and resourceProvider, both looked
 * up by type from the scope; if either type has no definition, Koin throws during this call.
 */
package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.navigator.ProfileNavigator

class ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    Function2<Scope, ParametersHolder, ProfileNavigator> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): ProfileNavigator = ProfileNavigator(
        navigatorProvider = scope.get(
            qualifier = null,
            parameters = null
        ),
        resourceProvider = scope.get(
            qualifier = null,
            parameters = null
        )
    )
}
