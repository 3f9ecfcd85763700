/*
 * Koin definition body that builds LocalPushTokenStore on top of the scope's LTPreferences. The
 * parameters holder is not read.
 */
package ru.calvovel.android.push.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.push.data.LocalPushTokenStore

class PushModulePushModuleLambdaInlinedSingleOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        LocalPushTokenStore(preferences = scope.get<LTPreferences>())
}
