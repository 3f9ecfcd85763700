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
 * Signing in: the profile's sign-in button opens the sign-in sheet, where the stand-in's reader signs in by login and
 * password; the profile then shows them. They sign out with the profile's own button.
 */
class SignInSignOutJobTest : JobTest() {
    @Test
    fun readerSignsInAndOut() {
        start()
        signIn()
        tab(R.ViewIds.nav_store)
        tab(R.ViewIds.nav_profile)
        save(name = "profile_signed_in")
        assertTrue(texts().toString(), "reader" in texts())
        (main.getCurrentFragment() as ProfileFragment).requireView().findViewById<View>(ru.calvovel.android.profile.R.id.new_profile_logout)!!.performClick()
        idle()
        // (signed out, the app registers an automatic user anew: more rounds until it has)
        shown { GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.takeIf { it.isAutoUser == true } }
        assertEquals(true, GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.isAutoUser)
    }
}
