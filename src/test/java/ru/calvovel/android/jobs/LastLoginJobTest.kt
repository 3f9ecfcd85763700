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
 * The last login: the reader signs in, signs out with the profile's button, and opens the sign-in again; the sheet now
 * names the way they signed in last (their login, and the day), and a tap on it takes them on to their password.
 */
class LastLoginJobTest : JobTest() {
    @Test
    fun aSecondSignInShowsTheLastLogin() {
        start()
        signIn()
        tab(R.ViewIds.nav_store)
        tab(R.ViewIds.nav_profile)
        (main.getCurrentFragment() as ProfileFragment).requireView().findViewById<View>(ru.calvovel.android.profile.R.id.new_profile_logout)!!.performClick()
        idle()
        shown { GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.takeIf { it.isAutoUser } }
        assertEquals(true, GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.isAutoUser) // the app's own user again
        (main.getCurrentFragment() as ProfileFragment).requireView().findViewById<View>(ru.calvovel.android.profile.R.id.login_button)!!.performClick()
        idle()
        val today = java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.getDefault()).format(java.util.Date())
        val lastTime = main.getString(ru.calvovel.android.strings.R.string.last_login_last_time_login, today)
        shown { composeTexts().takeIf { lastTime in it } }
        save(composeRoots().last() as View, "last_login")
        assertTrue(composeTexts().toString(), "reader" in composeTexts())
        tapComposeText("reader")
        type("INPUT_PASSWORD_LAYOUT_INPUT_PASSWORD_TAG", "reader-pass")
        tapTag("INPUT_PASSWORD_LAYOUT_CONTINUE_BTN_TAG")
        shown { GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.takeIf { !it.isAutoUser } }
        assertEquals("reader", GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.login)
    }
}
