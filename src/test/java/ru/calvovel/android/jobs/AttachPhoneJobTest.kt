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
 * The stand-in's reader, signed in, confirms their phone from the profile's sign-in data with the code the stand-in
 * keeps; the sign-in data and the profile then show the phone confirmed.
 */
class AttachPhoneJobTest : JobTest() {
    @Test
    fun aReaderConfirmsTheirPhone() {
        start()
        signIn()
        (main.getCurrentFragment() as ProfileFragment).requireView()
            .findViewById<View>(ru.calvovel.android.profile.R.id.new_profile_login_info)!!.performClick()
        idle()
        // (the page lists the reader's contacts once they have loaded; its list lays out its rows as the screen is drawn)
        val actions = shown { save(name = "attach_phone_login_info"); nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "INFO_FOR_LOGIN_LAYOUT_CONTACT_ITEM_ACTION_BTN_TAG" }.ifEmpty { null } }
        actions[0].config[SemanticsActions.OnClick].action!!()
        idle()
        save(name = "attach_phone")
        setText("INPUT_PHONE_LAYOUT_BASIC_TEXT_FIELD_TAG", "9161234567")
        tapTag("ADD_PHONE_NUMBER_LAYOUT_CONTINUE_BTN_TAG")
        // the reader's own number: the screen asks to confirm it
        tapTag("CONFIRM_PHONE_NUMBER_LAYOUT_CONTINUE_BTN_TAG")
        save(name = "attach_phone_code")
        setText("INPUT_AUTH_CODE_LAYOUT_BASIC_TEXT_FIELD_TAG", shown { standIn.lastCodeFor("79161234567") })
        shown { served.takeIf { "/foundation/api/users/me/set-phone" in it } }
        assertTrue(served.toString(), "/foundation/api/users/me/set-phone" in served)
        val notConfirmed = main.getString(ru.calvovel.android.audio.R.string.info_for_login_phone_not_confirmed)
        shown { composeTexts().takeIf { "79161234567" in it && notConfirmed !in it } }
        save(name = "attach_phone_done")
        assertTrue(composeTexts().toString(), "79161234567" in composeTexts() && notConfirmed !in composeTexts())
        // the row's action now changes the phone: a new number typed stays in its field after a country is picked
        shown { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "INFO_FOR_LOGIN_LAYOUT_CONTACT_ITEM_ACTION_BTN_TAG" } }.config[SemanticsActions.OnClick].action!!()
        idle()
        shown { composeTexts().takeIf { main.getString(ru.calvovel.android.strings.R.string.authorization_new_phone_number_title) in it } }
        setText("INPUT_PHONE_LAYOUT_BASIC_TEXT_FIELD_TAG", "9167654321")
        tapTag("INPUT_PHONE_LAYOUT_ROW_FLAG_TAG")
        tapComposeText("Russia") // (the stand-in's one country)
        save(composeRoots().last() as View, name = "attach_phone_change")
        assertEquals("9167654321", semantics("INPUT_PHONE_LAYOUT_BASIC_TEXT_FIELD_TAG").config[SemanticsProperties.EditableText].text.filter { it.isDigit() })
    }


    private fun setText(tag: String, text: String) {
        semantics(tag).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }
}
