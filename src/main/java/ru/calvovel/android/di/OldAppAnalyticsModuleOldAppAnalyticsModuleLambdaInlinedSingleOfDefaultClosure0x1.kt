/*
 * Creates the UserAnalyticsImpl singleton. Both constructor arguments, the first positional one
 * and analyticWrapper, are resolved from the scope by their declared types with no qualifier, and
 * passed parameters are ignored.
 */
package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.UserAnalyticsImpl

class OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, UserAnalyticsImpl> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): UserAnalyticsImpl = UserAnalyticsImpl(
        scope.get(
            qualifier = null,
            parameters = null
        ),
        analyticWrapper = scope.get(
            qualifier = null,
            parameters = null
        )
    )
}
