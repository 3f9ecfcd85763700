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
 * Signing up: from the profile's sign-in sheet a new reader gives a mail that no account has: the app offers to create
 * a profile, mails a code (the stand-in keeps it: what the reader reads in their mail), takes the code and a new
 * password; the profile then shows the new reader's mail. They sign out with the profile's own button.
 */
class SignUpJobTest : JobTest() {
    @Test
    fun newReaderSignsUpAndOut() {
        start()
        val newMail = "new.reader@example.org"
        tab(R.ViewIds.nav_profile)
        (main.getCurrentFragment() as ProfileFragment).requireView().findViewById<View>(ru.calvovel.android.profile.R.id.login_button)!!.performClick()
        idle()
        type("START_AUTH_LAYOUT_LITRES_TEXT_FIELD_TAG", newMail)
        tapTag("START_AUTH_LAYOUT_CONTINUE_BTN_TAG")
        shown { served.takeIf { "/foundation/api/auth/login-available" in it } }
        assertTrue(served.toString(), "/foundation/api/auth/login-available" in served)
        save(composeRoots().last() as View, "sign_up")
        tapTag("AUTH_CREATE_PROFILE_LAYOUT_CONTINUE_BTN_TAG")
        val code = shown { standIn.lastCodeFor(newMail) }
        assertTrue(served.toString(), "/foundation/api/auth/send-otp" in served)
        type("INPUT_AUTH_CODE_LAYOUT_BASIC_TEXT_FIELD_TAG", code)
        shown { served.takeIf { "/foundation/api/users/me/email" in it } }
        assertTrue(served.toString(), "/foundation/api/users/me/email" in served)
        save(composeRoots().last() as View, "sign_up_password")
        type("SET_PASSWORD_LAYOUT_PASSWORD_TAG", "new-reader-pass")
        type("SET_PASSWORD_LAYOUT_CONFIRM_PASSWORD_TAG", "new-reader-pass")
        tapTag("SET_PASSWORD_LAYOUT_CONTINUE_BTN_TAG")
        shown { served.takeIf { "/foundation/api/auth/change-password" in it } }
        assertTrue(served.toString(), "/foundation/api/auth/change-password" in served)
        assertEquals(newMail, GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.email)
        tab(R.ViewIds.nav_store)
        tab(R.ViewIds.nav_profile)
        shown { texts().takeIf { newMail in it } }
        save(name = "profile_signed_up")
        assertTrue(texts().toString(), newMail in texts())
        (main.getCurrentFragment() as ProfileFragment).requireView().findViewById<View>(ru.calvovel.android.profile.R.id.new_profile_logout)!!.performClick()
        idle()
        shown { GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.takeIf { it.isAutoUser } }
        assertEquals(true, GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.isAutoUser)
    }
}
