package ru.calvovel.android.jobs

import android.provider.Settings
import android.view.View
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.R
import ru.calvovel.android.profile.presentation.profile.ProfileFragment

/**
 * Error reports: a sign-in with a mistyped mail is refused on the sign-in sheet, and the app's logger sends its
 * "auth_error" to the log host (the remote logger's LitresLoggerApi, on the test's network too); the report arrives with
 * the device's id, the tag and the message that the app wrote (the sign-in's state, on the login step).
 */
class ErrorReportJobTest : JobTest() {
    override val standInHosts = super.standInHosts + "mobile-log.example"

    @Test
    fun aRefusedSignInsErrorReachesTheLogHost() {
        start()
        tab(R.ViewIds.nav_profile)
        (main.getCurrentFragment() as ProfileFragment).requireView().findViewById<View>(ru.calvovel.android.profile.R.id.login_button)!!.performClick()
        idle()
        type("START_AUTH_LAYOUT_LITRES_TEXT_FIELD_TAG", "reader@mail")
        tapTag("START_AUTH_LAYOUT_CONTINUE_BTN_TAG")
        val report = shown { standIn.logs.firstOrNull { it["tag"]?.jsonPrimitive?.content == "auth_error" } }
        save(composeRoots().last() as View, "sign_in_failed")
        assertEquals(Settings.Secure.getString(main.contentResolver, Settings.Secure.ANDROID_ID), report.getValue("device_id").jsonPrimitive.content)
        val message = report.getValue("message").jsonPrimitive.content
        assertTrue(message, message.startsWith("Auth error. AuthByLoginState.InputLoginState(") && "failure=Validation(failure=WrongEmail)" in message)
    }
}
