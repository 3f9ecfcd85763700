package ru.calvovel.android.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.calvovel.android.R
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.profile.presentation.profile.ProfileFragment

/**
 * The stand-in's reader, signed in, attaches a mail from the profile's sign-in data: the mail's code (which the
 * stand-in keeps) confirms it, and the profile shows the mail.
 */
class AttachMailJobTest : JobTest() {
    @Test
    fun aReaderAttachesTheirMail() {
        start()
        signIn()
        val mail = "reader@example.org"
        (main.getCurrentFragment() as ProfileFragment).requireView()
            .findViewById<View>(ru.calvovel.android.profile.R.id.new_profile_login_info)!!.performClick()
        idle()
        // (the page lists the reader's contacts, the phone's and the mail's, once they have loaded; its list lays out its rows
        // as the screen is drawn)
        val actions = shown { save(name = "info_for_login"); nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "INFO_FOR_LOGIN_LAYOUT_CONTACT_ITEM_ACTION_BTN_TAG" }.takeIf { it.size > 1 } }
        actions[1].config[SemanticsActions.OnClick].action!!()
        idle()
        save(name = "attach_mail")
        setText("START_AUTH_LAYOUT_LITRES_TEXT_FIELD_TAG", mail)
        tapTag("START_AUTH_LAYOUT_CONTINUE_BTN_TAG")
        save(name = "attach_mail_code")
        setText("INPUT_AUTH_CODE_LAYOUT_BASIC_TEXT_FIELD_TAG", shown { standIn.lastCodeFor(mail) })
        shown { served.takeIf { "/foundation/api/users/me/email" in it } }
        assertTrue(served.toString(), "/foundation/api/users/me/email" in served)
        shown { GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.email }
        assertEquals(mail, GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.email)
        repeat(3) { back() }
        navigation.selectedItemId = R.ViewIds.nav_store
        idle()
        navigation.selectedItemId = R.ViewIds.nav_profile
        idle()
        shown { texts().takeIf { mail in it } }
        save(name = "profile_mail_attached")
        assertTrue(texts().toString(), mail in texts())
    }


    private fun setText(tag: String, text: String) {
        semantics(tag).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }
}
