/*
 * Turns an auth callback Intent into an SIDResultModel. New-auth mode passes the intent's data URI
 * to the success checker's parseResult, and legacy mode passes it to the login manager's
 * parseAuthResult.
 */
package sid.sdk.init

import android.content.Intent
import sid.sdk.auth.model.SIDResultModel

internal class SIDLoginGetIdAuthResultLambda1(private val intent: Intent) : () -> SIDResultModel {
    override fun invoke(): SIDResultModel = when {
            SID.Login.isNewAuth() -> {
                // An intent without data yields a default SIDResultModel() in both modes, not an
                // exception.
                val uri = intent.data ?: return SIDResultModel()
                with(SID.Login.authInitializer.authActions.getSIDAuthResultUseCase.sidAuthSuccessChecker) {
                    parseResult(uri)
                }
            }
            else -> with(SID.Login.getManager()) {
                intent.data?.let { parseAuthResult(uri = it) } ?: SIDResultModel()
            }

        }
}
