/*
 * Logs the user out by handling the app token, resetting stand and element-link state, and
 * clearing stored auth data through the new-auth use case.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.AppTokenCheckerHolder
import org.koin.generated.DefaultKy.Logger
import org.koin.generated.DefaultKy.NativeDialogHelper

internal object LogoutLambda: () -> Unit {
    override fun invoke() {
        val clearAppTokenRepository = AppTokenCheckerHolder.checker.value
        // Explicit token deletion, with its log entry, runs only when clearAppTokenIfInvalid
        // returns false.
        if (!clearAppTokenRepository.clearAppTokenIfInvalid()) {
            Logger.logTag("APP_TOKEN", "logout")
            clearAppTokenRepository.deleteAppTokenUseCase.clear()
        }
        NativeDialogHelper.getInstance().standStorageHolder.standStorage.emitEmptyEvent()
        NativeDialogHelper.getInstance().elementRegistry.clearLinks()
        SID.Login.authInitializer.authActions.clearAuthDataUseCase.execute()
    }
}
