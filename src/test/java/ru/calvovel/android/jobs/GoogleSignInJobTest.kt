package ru.calvovel.android.jobs

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.R
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.account.socnet.SocNet
import java.util.UUID
import kotlin.random.Random

/**
 * Signing in by Google, whose SDK opens its sign-in screen and waits for its result: the device's part hands that screen's
 * result back (the device's Google account confirms: its server code), the app swaps the code for a token at Google's
 * token host (which this test's network names the stand-in's) and signs in by it; the stand-in registers that Google user
 * as a new reader, and the profile shows them.
 */
class GoogleSignInJobTest : JobTest() {
    override val standInHosts = super.standInHosts + "www.googleapis.com"

    @Test
    fun aReaderSignsInByGoogle() {
        start()
        otherMethods().getValue(SocNet.GOOGLE_PLUS).config[SemanticsActions.OnClick].action!!()
        idle()
        val screen = shown { shadowOf(main).nextStartedActivityForResult }
        val googleUser = Random.nextLong(1, Long.MAX_VALUE).toString()
        // the account as the sign-in screen hands it back (the SDK's own JSON form of an account)
        val account = GoogleSignInAccount.zaa("""{"id": "$googleUser", "tokenId": "${UUID.randomUUID()}", "email": "$googleUser@gmail.example",
            "serverAuthCode": "$googleUser.${UUID.randomUUID()}", "expirationTime": "${System.currentTimeMillis() / 1000 + 3600}",
            "obfuscatedIdentifier": "${UUID.randomUUID()}", "grantedScopes": ["email", "profile", "openid"]}""")
        shadowOf(main).receiveResult(screen.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        idle()
        shown { GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.login?.takeIf { it == "google-$googleUser" } }
        assertTrue(posted.toString(), "/oauth2/v4/token" in posted && "/foundation/api/auth/google/login" in posted)
        tab(R.ViewIds.nav_store)
        tab(R.ViewIds.nav_profile)
        profileRow("google-$googleUser")
        save(name = "profile_signed_in_by_google")
    }
}
