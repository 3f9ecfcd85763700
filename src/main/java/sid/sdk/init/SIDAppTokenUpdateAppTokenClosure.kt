/*
 * Renews the app token with the given OIDC parameters. It uses the same gate, log and IO-scope
 * launch as the validity check. The difference is that the request block gets an
 * UpdateAppTokenResult that carries params.
 */
package sid.sdk.init

import kotlinx.coroutines.launch
import org.koin.generated.DefaultKy.AppTokenHolder
import org.koin.generated.DefaultKy.AppTokenRequestBlock
import org.koin.generated.DefaultKy.Logger
import org.koin.generated.DefaultKy.UpdateAppTokenResult
import sid.sdk.global.models.OIDCParams

/**
 * Erneuert AppToken mit den OIDC-Parametern.
 */
internal class SIDAppTokenUpdateAppTokenClosure(
    private val params: OIDCParams
) : () -> Unit {
    override fun invoke() {
        val appTokenChecker = AppTokenHolder.checker

        // This is the same early exit as the validity check: a true result skips logging and the
        // request.
        if (appTokenChecker.checkAppTokenForValidExpired()) {
            return
        }

        Logger.log("APP_TOKEN", "updateAppToken")
        val checkAppTokenUseCase = appTokenChecker.checkAppTokenUseCase
        // params reaches the request only through this result object.
        val result = UpdateAppTokenResult(appTokenChecker, params)

        checkAppTokenUseCase.scopes.ioScope.launch(
            block = AppTokenRequestBlock(checkAppTokenUseCase, result)
        )
    }
}
