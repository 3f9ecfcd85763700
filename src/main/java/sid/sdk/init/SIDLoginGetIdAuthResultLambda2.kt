/*
 * Works like the Intent-based variant but takes the callback Uri directly, so there is no
 * missing-data case; the new-auth success checker or the legacy login manager parses it.
 */
package sid.sdk.init

import android.net.Uri
import sid.sdk.auth.model.SIDResultModel

internal class SIDLoginGetIdAuthResultLambda2(private val uri: Uri) : () -> SIDResultModel {
    override fun invoke(): SIDResultModel = when {
            SID.Login.isNewAuth() -> {
                with(SID.Login.authInitializer.authActions.getSIDAuthResultUseCase.sidAuthSuccessChecker){
                    parseResult(uri)
                }
            }
            else -> SID.Login.getManager().parseAuthResult(uri = uri)

        }
}
