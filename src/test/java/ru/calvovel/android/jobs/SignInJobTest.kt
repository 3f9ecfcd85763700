package ru.calvovel.android.jobs

import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.R

/**
 * Signing in: the profile's sign-in button opens the sign-in sheet, where the stand-in's reader signs in by login and
 * password; the profile then shows them. (Signing out is SignUpJobTest's last step.)
 */
class SignInJobTest : JobTest() {
    @Test
    fun readerSignsInByPassword() {
        start()
        signIn()
        tab(R.ViewIds.nav_store)
        tab(R.ViewIds.nav_profile)
        shown { texts().takeIf { "reader" in it } }
        save(name = "profile_signed_in")
        assertTrue(texts().toString(), "reader" in texts())
    }
}
