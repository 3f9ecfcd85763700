package ru.calvovel.android.jobs

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.calvovel.android.R
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.profile.presentation.profile.ProfileFragment

/**
 * Restoring a forgotten password by a mailed code: a reader signed up by mail (as in SignUpJobTest) signs out; the
 * sign-in's last login takes them to their password, where "restore password" mails a code (the stand-in keeps it:
 * what the reader reads in their mail); the code signs them in (the stand-in finds the account by its confirmed mail)
 * and they set a new password. Signed out again, the old password is refused and the new one signs them in.
 */
class RestorePasswordJobTest : JobTest() {
    private val user get() = GlobalContext.get().get<RequiredGetUserUseCase>().invoke()

    private fun profileButton(id: Int) {
        tab(R.ViewIds.nav_store)
        tab(R.ViewIds.nav_profile)
        (main.getCurrentFragment() as ProfileFragment).requireView().findViewById<View>(id)!!.performClick()
        idle()
    }

    @Test
    fun aMailedCodeRestoresThePassword() {
        start()
        val mail = "new.reader@example.org"
        profileButton(ru.calvovel.android.profile.R.id.login_button)
        type("START_AUTH_LAYOUT_LITRES_TEXT_FIELD_TAG", mail)
        tapTag("START_AUTH_LAYOUT_CONTINUE_BTN_TAG")
        tapTag("AUTH_CREATE_PROFILE_LAYOUT_CONTINUE_BTN_TAG")
        type("INPUT_AUTH_CODE_LAYOUT_BASIC_TEXT_FIELD_TAG", shown { standIn.lastCodeFor(mail) })
        type("SET_PASSWORD_LAYOUT_PASSWORD_TAG", "first-pass")
        type("SET_PASSWORD_LAYOUT_CONFIRM_PASSWORD_TAG", "first-pass")
        tapTag("SET_PASSWORD_LAYOUT_CONTINUE_BTN_TAG")
        shown { user?.email }
        assertEquals(mail, user?.email)
        profileButton(ru.calvovel.android.profile.R.id.new_profile_logout)
        shown { user?.takeIf { it.isAutoUser } }
        assertEquals(true, user?.isAutoUser)

        profileButton(ru.calvovel.android.profile.R.id.login_button)
        tapComposeText(mail)
        val sent = posted.count { it == "/foundation/api/auth/send-otp" }
        tapTag("INPUT_PASSWORD_LAYOUT_RECOVER_PASSWORD_ITEM_TAG")
        shown { Unit.takeIf { posted.count { it == "/foundation/api/auth/send-otp" } > sent } } // (the new code is mailed)
        assertTrue(posted.toString(), "/foundation/api/auth/send-otp" in posted)
        save(composeRoots().last() as View, "restore_password_code")
        type("INPUT_AUTH_CODE_LAYOUT_BASIC_TEXT_FIELD_TAG", standIn.lastCodeFor(mail)!!)
        type("SET_PASSWORD_LAYOUT_PASSWORD_TAG", "second-pass")
        type("SET_PASSWORD_LAYOUT_CONFIRM_PASSWORD_TAG", "second-pass")
        tapTag("SET_PASSWORD_LAYOUT_CONTINUE_BTN_TAG")
        shown { user?.takeIf { !it.isAutoUser } }
        assertEquals(mail, user?.email)
        assertEquals(false, user?.isAutoUser)
        profileButton(ru.calvovel.android.profile.R.id.new_profile_logout)

        profileButton(ru.calvovel.android.profile.R.id.login_button)
        tapComposeText(mail)
        type("INPUT_PASSWORD_LAYOUT_INPUT_PASSWORD_TAG", "first-pass")
        tapTag("INPUT_PASSWORD_LAYOUT_CONTINUE_BTN_TAG")
        val refused = main.getString(ru.calvovel.android.strings.R.string.authorization_error_wrong_login_or_password)
        shown { composeTexts().takeIf { refused in it } }
        save(composeRoots().last() as View, "restore_password_old_refused")
        assertTrue(composeTexts().toString(), refused in composeTexts())
        assertEquals(true, user?.isAutoUser)
        type("INPUT_PASSWORD_LAYOUT_INPUT_PASSWORD_TAG", "second-pass")
        tapTag("INPUT_PASSWORD_LAYOUT_CONTINUE_BTN_TAG")
        shown { user?.takeIf { !it.isAutoUser } }
        assertEquals(mail, user?.email)
        assertEquals(false, user?.isAutoUser)
        tab(R.ViewIds.nav_store)
        tab(R.ViewIds.nav_profile)
        shown { texts().takeIf { mail in it } }
        save(name = "restore_password_signed_in")
        assertTrue(texts().toString(), mail in texts())
    }
}
