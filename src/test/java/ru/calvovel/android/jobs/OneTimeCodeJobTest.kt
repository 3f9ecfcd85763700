package ru.calvovel.android.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.audio.R
import ru.calvovel.android.profile.presentation.profile.ProfileFragment
import ru.calvovel.android.ui.dialogs.PinCodeMobileDialog

/**
 * The one-time code for signing in elsewhere: on the signed-in reader's login info page, the code row's "Get" asks the
 * stand-in for a code (auth/onetime-code), which the dialog shows; the reader closes it, and the page's later states (VK
 * linked after) show it no more.
 */
class OneTimeCodeJobTest : JobTest() {
    @Test
    fun theLoginDetailsShowAOneTimeCodeOnce() {
        start()
        signIn()
        (main.getCurrentFragment() as ProfileFragment).requireView()
            .findViewById<View>(ru.calvovel.android.profile.R.id.new_profile_login_info)!!.performClick()
        idle()
        rowButton(main.getString(R.string.code_for_enter_litres), main.getString(R.string.get_label), "login_info_code")
            .config[SemanticsActions.OnClick].action!!()
        val dialog = shown { fragments().filterIsInstance<PinCodeMobileDialog>().firstOrNull()?.takeIf { it.pinCodeView != null } }
        save(dialog.dialog!!.window!!.decorView, "one_time_code")
        assertEquals(standIn.oneTimeCodesOf("reader"), listOf(dialog.pinCodeView.text.toString()))
        dialog.requireView().findViewById<View>(ru.calvovel.android.R.id.btn_pin_mobile_ok)!!.performClick()
        idle()
        nodes().filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.forEach { it.config[SemanticsActions.ScrollBy].action!!(0f, -2000f) } // (up to VK)
        idle()
        rowButton(main.getString(R.string.enter_social_label_vk), main.getString(R.string.add_label), "login_info_code_closed")
            .config[SemanticsActions.OnClick].action!!()
        val linked = shown { composeTexts().firstOrNull { it.startsWith("VK user ") } }
        rowButton(linked, main.getString(R.string.action_delete_anything), "login_info_after_code") // (the page, VK linked, no dialog)
        assertTrue(fragments().toString(), fragments().none { it is PinCodeMobileDialog })
    }
}
