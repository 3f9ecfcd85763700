/*
 * Koin definition body for the PushRepositoryImpl singleton, wiring it to the scope's PushApi for
 * network calls and to LocalPushTokenStore for the stored token. The parameters are unused.
 */
package ru.calvovel.android.push.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.foundation.api.PushApi
import ru.calvovel.android.push.data.LocalPushTokenStore
import ru.calvovel.android.push.data.PushRepositoryImpl

class PushModulePushModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        PushRepositoryImpl(pushApi = scope.get<PushApi>(), localTokenStore = scope.get<LocalPushTokenStore>())
}
