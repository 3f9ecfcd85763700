package ru.calvovel.android.customdebug.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigator
import ru.calvovel.android.customdebug.navigation.DebugNavigatorImpl

/**
 * Koin factory definition that builds a [DebugNavigatorImpl] from the scope's navigators.
 */
class NavigationNavigationLambdaInlinedFactoryOfDefaultClosure0x1 : (Scope, ParametersHolder) -> Any {

    /**
     * Both navigators are resolved from the requesting scope on each call, so a missing
     * BaseNavigator or AppNavigator fails here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return DebugNavigatorImpl(baseNavigator = scope.get<BaseNavigator>(), appNavigator = scope.get<AppNavigator>())
    }
}
