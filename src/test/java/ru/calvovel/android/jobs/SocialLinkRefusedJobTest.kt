package ru.calvovel.android.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.calvovel.android.audio.R
import ru.calvovel.android.profile.presentation.profile.ProfileFragment

/**
 * Linking a network user whom another reader has: the device's VK user signed in by VK before, as a reader of their own;
 * the signed-in reader's VK "Add" on the login info page is refused (`SocialUserAlreadyExists`), and the snackbar says
 * that the network is attached already, again when they try once more.
 */
class SocialLinkRefusedJobTest : JobTest() {
    @Test
    fun aVkUserOfAnotherReaderIsNotLinked() {
        start()
        // (the VK ID stand-in's device user, kept in its preferences, and their own reader at the stand-in)
        main.getSharedPreferences("vkid_stand_in", 0).edit().putLong("user_id", 7).commit()
        OkHttpClient().newCall(Request.Builder().url("${standIn.baseUrl}foundation/api/auth/vk/login")
            .post("""{"access_token":"7.device"}""".toRequestBody()).build()).execute().close()
        signIn()
        (main.getCurrentFragment() as ProfileFragment).requireView()
            .findViewById<View>(ru.calvovel.android.profile.R.id.new_profile_login_info)!!.performClick()
        idle()
        val vk = main.getString(R.string.enter_social_label_vk)
        val message = main.getString(R.string.socnet_already_attached)
        repeat(2) {
            shown { texts().takeIf { message !in it } } // (a snackbar shows for five seconds)
            rowButton(vk, main.getString(R.string.add_label), "login_info").config[SemanticsActions.OnClick].action!!()
            shown { texts().takeIf { message in it } }
            save(name = "socnet_already_attached")
        }
        assertEquals(standIn.asked.toString(), 2, standIn.asked.count { it.first == "/foundation/api/auth/connect/vk" })
        assertEquals(served.toString(), false, "/foundation/api/auth/connect/vk" in served)
    }
}
