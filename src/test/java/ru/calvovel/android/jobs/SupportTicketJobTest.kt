package ru.calvovel.android.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.R
import ru.calvovel.android.profile.presentation.profile.ProfileFragment

/**
 * The profile's support row opens the support mail screen: a ticket without its message shows the screen's own
 * error and is not sent; with its message the ticket reaches the stand-in.
 */
class SupportTicketJobTest : JobTest() {
    @Test
    fun aTicketWithItsMessageReachesSupport() {
        start()
        navigation.selectedItemId = R.ViewIds.nav_profile
        idle()
        (main.getCurrentFragment() as ProfileFragment).requireView()
            .findViewById<View>(ru.calvovel.android.profile.R.id.send_mail_to_support)!!.performClick()
        idle()
        shown { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "SUPPORT_MAIL_LAYOUT_ROOT_TAG" } }
        // The subject: the first of the titles that the remote config's defaults offer, from the field's menu.
        save(name = "support_open")
        val field = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "LITRES_DROP_DOWN_MENU_LITRES_TEXT_FIELD_TAG" }
        (listOf(field) + field.children).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        idle()
        val item = shown { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "EXPOSED_DROP_DOWN_MENU_COMMON_ITEM_TAG" } }
        val subject = (listOf(item) + item.children + item.children.flatMap { it.children })
            .firstNotNullOf { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }
        item.config[SemanticsActions.OnClick].action!!()
        idle()
        setText("SUPPORT_MAIL_LAYOUT_MAIL_EDIT_TAG", "reader@example.org")
        tapTag("SUPPORT_MAIL_LAYOUT_SEND_BTN_TAG")
        val shortMessage = main.getString(ru.calvovel.android.strings.R.string.support_short_message)
        shown { composeTexts().takeIf { shortMessage in it } }
        save(name = "support_empty_message")
        assertTrue(composeTexts().toString(), shortMessage in composeTexts())
        assertFalse(posted.toString(), "/foundation/api/helpdesk/tickets" in posted)
        val message = "The player stops after the first chapter."
        setText("SUPPORT_MAIL_LAYOUT_MESSAGE_EDIT_TAG", message)
        tapTag("SUPPORT_MAIL_LAYOUT_SEND_BTN_TAG")
        shown { posted.firstOrNull { it == "/foundation/api/helpdesk/tickets" } }
        save(name = "support_sent")
        val ticket = standIn.tickets.single()
        assertEquals(subject, ticket["subject"].toString().trim('"'))
        assertEquals("reader@example.org", ticket["email"].toString().trim('"'))
        assertTrue(ticket["text"].toString(), message in ticket["text"].toString())
    }

    private fun setText(tag: String, text: String) {
        semantics(tag).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }
}
