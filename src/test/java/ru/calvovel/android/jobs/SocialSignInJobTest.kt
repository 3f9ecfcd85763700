package ru.calvovel.android.jobs

import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.calvovel.android.R
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.account.socnet.SocNet

/**
 * Signing in by a social network: the sign-in sheet's "Other sign-in methods" lists the networks that the stand-in
 * offers; VK's button signs in at once (the VK ID stand-in's user confirms, with a token made for them), the stand-in
 * registers that VK user as a new reader, and the profile shows them.
 */
class SocialSignInJobTest : JobTest() {
    @Test
    fun aReaderSignsInByVk() {
        start()
        otherMethods().getValue(SocNet.VKONTAKTE).config[SemanticsActions.OnClick].action!!()
        idle()
        val reader = shown { GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.login?.takeIf { it.startsWith("vk-") } }
        assertTrue(posted.toString(), "/foundation/api/auth/vk/login" in posted)
        tab(R.ViewIds.nav_store)
        tab(R.ViewIds.nav_profile)
        profileRow(reader)
        save(name = "profile_signed_in_by_vk")
    }
}
