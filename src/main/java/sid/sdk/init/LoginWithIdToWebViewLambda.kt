/*
 * Opens the SID web login inside the app in SIDWebAuthActivity. Each branch stores the state and
 * nonce from the URI, rewrites the URI with its own builder and starts the activity. It returns
 * whether building the URI and starting the activity succeeded.
 */
package sid.sdk.init

import android.app.Activity
import android.net.Uri
import org.koin.generated.DefaultKy.NativeWebViewAuthController
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

internal class LoginWithIdToWebViewLambda(
    private val activity: Activity,
    private val uri: Uri
) : () -> Boolean {
    override fun invoke(): Boolean {
        return if (SID.Login.isNewAuth){
            val nativeAuthController = SID.Login.authInitializer.authActions.loginWithNativeWebViewUseCase.authFeatures as NativeWebViewAuthController
            // In the new-auth branch a missing state or nonce throws rather than returning false,
            // because these reads sit outside runCatching.
            val state = uri.getQueryParameter("state")
                ?: throw IllegalStateException("state не задан, формируйте URI через метод SID.Login.createLoginUri()")

            val nonce = uri.getQueryParameter("nonce")
                ?: throw IllegalStateException("nonce не задан, формируйте URI через метод SID.Login.createLoginUri()")

            nativeAuthController.sidAuthStorage.state = state
            nativeAuthController.sidAuthStorage.nonce = nonce
            // Only URI building and activity start are caught here, and any exception in them
            // turns into false.
            runCatching {
                val modifiedUri = nativeAuthController.sidUriCreator.buildUri(uri)
                activity.startActivity(SIDWebAuthActivity.createIntent(activity, modifiedUri))
            }.isSuccess
        }else {
            val loginManager = SID.Login.loginManager
            // Unlike the new-auth branch, missing values are stored as null and do not fail.
            loginManager.state = uri.getQueryParameter("state")
            loginManager.nonce = uri.getQueryParameter("nonce")
            runCatching {
                val modifiedUri = loginManager.buildAuthUri(uri)
                activity.startActivity(SIDWebAuthActivity.createIntent(activity, modifiedUri))
            }.isSuccess
        }
    }
}
