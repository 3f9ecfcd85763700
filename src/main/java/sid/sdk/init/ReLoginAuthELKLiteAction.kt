/*
 * Acts as a no-argument function that opens partner SSO re-login for the given activity and uri.
 * In the new branch, a missing state or nonce throws IllegalStateException before anything is
 * stored or opened. In the legacy branch, missing parameters are stored as null without an error.
 * Both branches end by handing a LinkInformation built from a URI string to
 * SID.AppToken.goToPartnerSSOReLogin.
 */
package sid.sdk.init

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import org.koin.generated.DefaultKy.AuthController
import org.koin.generated.DefaultKy.AuthStateHolder
import org.koin.generated.DefaultKy.SidUriCreator
import sid.sdk.global.models.LinkInformation

/**
 * Исполнитель `reLoginAuthELKLite`.
 *
 * Ветвление по `SID.Login.isNewAuth()`:
 * - **новый** вход берёт `state`/`nonce` из query `uri`, сохраняет их в [AuthStateHolder]
 *   и открывает URI, построенный [SidUriCreator];
 * - **legacy** вход открывает URI, построенный менеджером, и затем сохраняет в нём `state`/`nonce`.
 */
internal class ReLoginAuthELKLiteAction(
    private val activity: FragmentActivity,
    private val uri: Uri,
) : () -> Unit {

    override fun invoke() {
        if (SID.Login.isNewAuth()) {
            val controller = SID.Login.authInitializer.authActions.reLoginAuthELKLiteUseCase.controller as AuthController
            // checkNotNull throws with this message when the query has no state, and nonce is
            // checked before any write, so stateHolder never receives only one of the pair.
            val state = checkNotNull(uri.getQueryParameter("state")) {
                "state не задан, формируйте URI через метод SID.Login.createLoginUri()"
            }
            val nonce = checkNotNull(uri.getQueryParameter("nonce")) {
                "nonce не задан, формируйте URI через метод SID.Login.createLoginUri()"
            }

            val stateHolder = controller.sidAuthStorage as AuthStateHolder
            stateHolder.state = state
            stateHolder.nonce = nonce

            SID.AppToken.goToPartnerSSOReLogin(
                activity, LinkInformation((controller.sidUriCreator as SidUriCreator).createUri(uri).toString())
            )
        } else {
            val loginManager = SID.Login.manager
            SID.AppToken.goToPartnerSSOReLogin(
                activity, LinkInformation(loginManager.buildAuthUri(uri).toString())
            )
            // In this branch state and nonce are assigned only after navigation has started, and
            // either becomes null if the query omits it.
            loginManager.state = uri.getQueryParameter("state")
            loginManager.nonce = uri.getQueryParameter("nonce")
        }
    }
}
