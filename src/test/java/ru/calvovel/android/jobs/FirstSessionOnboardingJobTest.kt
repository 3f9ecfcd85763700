package ru.calvovel.android.jobs

import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.commons.compose.isOnScreen
import ru.calvovel.android.core.navigator.ComposeScreen

/** A first start whose API offers a first-session onboarding: the main screen opens on it. */
class FirstSessionOnboardingJobTest : JobTest() {
    private fun composeTextsOf(node: androidx.compose.ui.semantics.SemanticsNode): List<String> =
        (listOf(node) + node.children.flatMap { listOf(it) + it.children }).flatMap { n ->
            n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { it.text }
        }

    @Test
    fun firstStartShowsTheOnboarding() {
        start { standIn -> standIn.offerOnboarding("first-session-1") }
        idle()
        shown { main.takeIf { it.isOnScreen(ComposeScreen.FirstSessionOnboarding::class) } }
        assertTrue(served.toString(), "/foundation/api/onboardings" in served)
        // The onboarding asks for the notifications on its own screens: the main screen asks for no permission over it.
        assertNull("asked over the onboarding", shadowOf(main).lastRequestedPermission?.requestedPermissions?.toList())
        save(name = "first-session-onboarding")
        // The first screen's main button leads to the onboarding's own screens, which the stand-in served.
        val next = shown { nodes().firstOrNull { node -> node.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null &&
            "First session onboarding first screen main button text" in composeTextsOf(node) } }
        next.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        idle()
        shown { composeTexts().takeIf { "Books to hear and to read" in it } }
        save(name = "first-session-onboarding-served")
        assertTrue(composeTexts().toString(), "Books to hear and to read" in composeTexts())
    }
}
