package ru.calvovel.android.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.calvovel.android.R
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.profile.presentation.profile.ProfileFragment

/**
 * From the profile's sign-in sheet the stand-in's reader signs in by their phone: the stand-in names the code as their
 * way in and keeps the code it "sent"; a wrong code shows the sign-in's error, the kept one signs them in.
 */
class PhoneCodeSignInJobTest : JobTest() {
    @Test
    fun aReaderSignsInByPhoneAndCode() {
        start()
        navigation.selectedItemId = R.ViewIds.nav_profile
        idle()
        (main.getCurrentFragment() as ProfileFragment).requireView()
            .findViewById<View>(ru.calvovel.android.profile.R.id.login_button)!!.performClick()
        idle()
        tapTag("START_AUTH_LAYOUT_PHONE_NUMBER_BTN_TAG")
        save(composeRoots().last() as View, "phone_sign_in")
        setText("INPUT_PHONE_LAYOUT_BASIC_TEXT_FIELD_TAG", "9161234567")
        tapTag("INPUT_PHONE_LAYOUT_CONTINUE_BTN_TAG")
        val code = shown { standIn.lastCodeFor("79161234567") }
        assertTrue(served.toString(), "/foundation/api/auth/authentication-method" in served)
        assertTrue(served.toString(), "/foundation/api/auth/send-otp" in served)
        setText("INPUT_AUTH_CODE_LAYOUT_BASIC_TEXT_FIELD_TAG", if (code == "0000") "1111" else "0000")
        val wrongCode = main.getString(ru.calvovel.android.strings.R.string.authorization_wrong_code)
        shown { composeTexts().takeIf { wrongCode in it } }
        save(composeRoots().last() as View, "phone_code_wrong")
        assertTrue(composeTexts().toString(), wrongCode in composeTexts())
        assertEquals(true, GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.isAutoUser)
        setText("INPUT_AUTH_CODE_LAYOUT_BASIC_TEXT_FIELD_TAG", code)
        shown { GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.takeIf { !it.isAutoUser } }
        assertTrue(served.toString(), "/foundation/api/auth/login" in served)
        assertEquals("reader", GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.login)
    }

    private fun setText(tag: String, text: String) {
        semantics(tag).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }
}
