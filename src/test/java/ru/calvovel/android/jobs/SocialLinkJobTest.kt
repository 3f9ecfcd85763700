package ru.calvovel.android.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

    /**
     * The button showing [button] in the row that shows [label] (the page's list scrolled down until it does), the page
     * saved as [screen] (drawn as it is waited for).
     */
    private fun rowButton(label: String, button: String, screen: String): SemanticsNode = shown {
        save(name = screen)
        fun texts(node: SemanticsNode) = (listOf(node) + node.children).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        val row = nodes().firstOrNull { label in texts(it) }?.boundsInRoot
        if (row == null) nodes().filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!(0f, 200f) }
        row?.let { nodes().firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && button in texts(n) &&
            n.boundsInRoot.center.y in row.top..row.bottom + row.height } }
    }
}
