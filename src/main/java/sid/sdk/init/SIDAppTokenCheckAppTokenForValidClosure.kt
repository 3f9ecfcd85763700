/*
 * Checks whether the app token is still valid. If checkAppTokenForValidExpired returns true, it
 * stops there. Otherwise it logs and launches an AppTokenRequestBlock on the use case's IO scope,
 * and a CheckAppTokenResult bound to the same checker receives the outcome.
 */
package sid.sdk.init

import kotlinx.coroutines.launch
import org.koin.generated.DefaultKy.AppTokenHolder
import org.koin.generated.DefaultKy.AppTokenRequestBlock
import org.koin.generated.DefaultKy.CheckAppTokenResult
import org.koin.generated.DefaultKy.Logger

/**
 * Prueft ob AppToken noch gueltig ist.
 */
internal object SIDAppTokenCheckAppTokenForValidClosure : () -> Unit {
    override fun invoke() {
        val appTokenChecker = AppTokenHolder.checker

        // A true result ends the call before logging, so no request is started.
        if (appTokenChecker.checkAppTokenForValidExpired()) {
            return
        }

        Logger.log("APP_TOKEN", "checkAppTokenForValid")
        val checkAppTokenUseCase = appTokenChecker.checkAppTokenUseCase
        val result = CheckAppTokenResult(appTokenChecker)

        // launch returns at once, so invoke neither waits for the request nor sees its outcome.
        checkAppTokenUseCase.scopes.ioScope.launch(
            block = AppTokenRequestBlock(checkAppTokenUseCase, result)
        )
    }
}
