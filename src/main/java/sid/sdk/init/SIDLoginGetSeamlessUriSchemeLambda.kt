/*
 * Returns the seamless URI scheme for a URI, asking the new-auth use case or, in legacy mode, the
 * login manager; the result may be null.
 */
package sid.sdk.init

import android.net.Uri

internal class SIDLoginGetSeamlessUriSchemeLambda(private val uri: Uri) : () -> String? {
    override fun invoke(): String? = when{
            SID.Login.isNewAuth() -> SID.Login.authInitializer.authActions.getSeamlessUriSchemeUseCase.invoke(uri)
            else -> {
                SID.Login.getManager().getSeamlessUriScheme(uri)
            }
        }
}
