/*
 * Koin factory that builds a new UrlEncoderNavigator on each call from the BaseNavigator in the
 * given scope, ignoring the parameters holder.
 */
package ru.calvovel.android.customdebug.urlencoder

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.core.navigator.BaseNavigator

public class UrlDecoderModuleUrlDecoderModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return UrlEncoderNavigator(
            baseNavigator = p1.get<BaseNavigator>(),
        )
    }
}
