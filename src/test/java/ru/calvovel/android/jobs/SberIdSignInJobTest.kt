package ru.calvovel.android.jobs

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.calvovel.android.R
import ru.calvovel.android.account.di.AccountDependencyStorage
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.account.socnet.SocNetSberbankId
import java.util.UUID
import kotlin.random.Random

/**
 * Signing in by Sber ID, whose sign-in comes back to the app as a redirect: after the tap, the device's part delivers
 * Sber ID's redirect with its code for the device's user (ACTION_SBER_ID_LOGIN with code=); the app signs in by that
 * code, the stand-in registers that user as a new reader, and the profile shows them.
 */
class SberIdSignInJobTest : JobTest() {
    @Test
    fun aReaderSignsInBySberId() {
        start()
        otherMethods().getValue(SocNet.SBERBANK).config[SemanticsActions.OnClick].action!!()
        idle()
        val sberUser = Random.nextInt(1, Int.MAX_VALUE)
        val scheme = AccountDependencyStorage.accountDependency.accountDependencyProvider.uRISchemeForApp // the app's redirect
        val redirect = Intent(SocNetSberbankId.ACTION_SBER_ID_LOGIN, Uri.parse("${scheme}sberauth?code=$sberUser.${UUID.randomUUID()}&state=${UUID.randomUUID()}"))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, redirect)
        idle()
        shown { GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.login?.takeIf { it == "zaltafen-$sberUser" } }
        assertTrue(posted.toString(), "/foundation/api/auth/zaltafen/login" in posted)
        tab(R.ViewIds.nav_store)
        tab(R.ViewIds.nav_profile)
        profileRow("zaltafen-$sberUser")
        save(name = "profile_signed_in_by_sber_id")
    }
}
