package ru.calvovel.android.jobs

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.R
import ru.calvovel.android.design.compose.components.LitresTwoActionsDialogTestTags
import ru.calvovel.android.user.devices.presentation.UserDevicesFragment
import kotlin.math.abs

/**
 * The reader's devices: a reader in the devices A/B group (the stand-in's user data puts them there) finds the
 * profile's devices row, which lists the two devices they signed in on; they delete one (its cross, then the dialog's
 * confirmation), and the stand-in forgets it.
 */
class DevicesJobTest : JobTest() {
    @Test
    fun theDevicesRowListsTwoAndDeletesOne() {
        start { it.putInGroup("reader", 57, "test") } // ABTest.UserDevices
        signIn()
        tab(R.ViewIds.nav_profile)
        val label = shown { shownText(main.window.decorView, "Devices") }
        label.requestRectangleOnScreen(Rect(0, 0, label.width, label.height), true)
        idle()
        tapText("Devices")
        shown { fragments().filterIsInstance<UserDevicesFragment>().firstOrNull { it.isVisible } }
        shown { composeTexts().takeIf { "Galaxy Tab S9" in it } }
        save(name = "devices")
        assertTrue(served.toString(), "/foundation/api/users/me/devices" in served)
        assertTrue(composeTexts().toString(), "Pixel 8" in composeTexts())

        // the cross on the tablet's row
        val tablet = nodes().first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Galaxy Tab S9" } }
        val delete = main.getString(ru.calvovel.android.strings.R.string.profile_devices_delete)
        nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(delete) }
            .map { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
            .minBy { abs(it.boundsInRoot.center.y - tablet.boundsInRoot.center.y) }
            .config[SemanticsActions.OnClick].action!!()
        idle()
        save(composeRoots().last() as View, "devices_delete")
        tapTag(LitresTwoActionsDialogTestTags.LITRES_TWO_ACTIONS_DIALOG_RIGHT_BTN_TAG)
        shown { composeTexts().takeIf { "Galaxy Tab S9" !in it } }
        save(name = "devices_deleted")
        assertTrue(served.toString(), "/foundation/api/users/me/devices/device-501-2" in served)
        assertEquals(listOf("Pixel 8"), composeTexts().filter { it in setOf("Pixel 8", "Galaxy Tab S9") })
    }
}
