/*
 * Supplies a LoginApiClient on each invoke from the Koin root scope reached through KoinHolder,
 * but only once InitGuard no longer reports the library as blocked.
 */
package zaltafen.sdk.auth.login

import androidx.compose.runtime.snapshots.a_2
import api.LoginApiClient
import di.KoinHolder
import initialization.InitGuard

object ZaltaFenLoginManagerSpecialInlinedInjectDefaultClosure4 : kotlin.jvm.functions.Function0<LoginApiClient> {
    override fun invoke(): LoginApiClient {
        // Checked before any lookup, so a call made before SID.Initializer.initialize gets the
        // message naming that call.
        if (InitGuard.isBlocked()) {
            throw java.lang.IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
        }
        // A null Koin instance, scope registry or root scope ends in the second exception; get is
        // called with no qualifier and no parameters.
        return KoinHolder.koinOrNull()?.scopeRegistry?.rootScope?.get<LoginApiClient>(LoginApiClient::class, null, null)
            ?: throw java.lang.IllegalStateException(a_2.a("Класс ", LoginApiClient::class.java, " не инициализирован.}"))
    }
}
