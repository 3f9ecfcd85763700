package ru.calvovel.android.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.audio.R
import ru.calvovel.android.profile.presentation.profile.ProfileFragment

/**
 * Linking a social network: on the signed-in reader's login info page (the profile's sign-in data), VK's row's "Add"
 * signs in to VK (the VK ID stand-in's user confirms) and the stand-in links that VK user to the reader: the row then
 * shows the VK user's name and "Delete", which unlinks VK again (the row back to VK and "Add").
 */
class SocialLinkJobTest : JobTest() {
    @Test
    fun aReaderLinksAndUnlinksVk() {
        start()
        signIn()
        (main.getCurrentFragment() as ProfileFragment).requireView()
            .findViewById<View>(ru.calvovel.android.profile.R.id.new_profile_login_info)!!.performClick()
        idle()
        val vk = main.getString(R.string.enter_social_label_vk)
        val add = main.getString(R.string.add_label)
        val delete = main.getString(R.string.action_delete_anything)
        rowButton(vk, add, "login_info").config[SemanticsActions.OnClick].action!!()
        idle()
        val linked = shown { composeTexts().firstOrNull { it.startsWith("VK user ") } }
        assertTrue(posted.toString(), "/foundation/api/auth/connect/vk" in posted)
        rowButton(linked, delete, "login_info_vk_linked").config[SemanticsActions.OnClick].action!!()
        idle()
        rowButton(vk, add, "login_info_vk_unlinked")
        assertTrue(posted.toString(), "/foundation/api/auth/disconnect/vk" in posted)
        assertTrue(composeTexts().toString(), linked !in composeTexts())
    }
}
