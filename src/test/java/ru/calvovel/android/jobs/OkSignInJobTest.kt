package ru.calvovel.android.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.R
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.profile.presentation.profile.ProfileFragment
import ru.ok.android.sdk.OkAuthActivity
import java.util.UUID
import kotlin.random.Random

/**
 * Signing in by OK, whose SDK opens its sign-in screen and waits for its result: the device's part hands that screen's
 * result back (the device's OK user confirms: OK's token for them), the stand-in registers that OK user as a new reader,
 * and the profile shows them; its sign-in data names the OK user.
 */
class OkSignInJobTest : JobTest() {
    @Test
    fun aReaderSignsInByOk() {
        start()
        otherMethods().getValue(SocNet.OK).config[SemanticsActions.OnClick].action!!()
        idle()
        val screen = shown { shadowOf(main).nextStartedActivityForResult?.takeIf { it.intent.component?.className == OkAuthActivity::class.java.name } }
        val okUser = Random.nextInt(1, Int.MAX_VALUE)
        shadowOf(main).receiveResult(screen.intent, Activity.RESULT_OK, Intent()
            .putExtra("access_token", "$okUser.${UUID.randomUUID()}").putExtra("session_secret_key", UUID.randomUUID().toString()))
        idle()
        shown { GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.login?.takeIf { it == "ok-$okUser" } }
        assertTrue(posted.toString(), "/foundation/api/auth/ok/login" in posted)
        tab(R.ViewIds.nav_store)
        tab(R.ViewIds.nav_profile)
        profileRow("ok-$okUser")
        save(name = "profile_signed_in_by_ok")
        // (its sign-in data: OK's row names the OK user, as the stand-in's user's socials do, not their OK id)
        (main.getCurrentFragment() as ProfileFragment).requireView()
            .findViewById<View>(ru.calvovel.android.profile.R.id.new_profile_login_info)!!.performClick()
        idle()
        rowButton("OK user $okUser", main.getString(ru.calvovel.android.audio.R.string.action_delete_anything), "login_info_ok")
    }
}
