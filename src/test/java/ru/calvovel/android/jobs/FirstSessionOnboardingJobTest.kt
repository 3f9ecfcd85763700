package ru.calvovel.android.jobs

import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.commons.compose.isOnScreen
import ru.calvovel.android.core.navigator.ComposeScreen

/** A first start whose API offers a first-session onboarding: the main screen opens on it. */
class FirstSessionOnboardingJobTest : JobTest() {
    @Test
    fun firstStartShowsTheOnboarding() {
        start { standIn -> standIn.offerOnboarding("first-session-1") }
        idle()
        assertTrue(served.toString(), "/foundation/api/onboardings" in served)
        shown { main.takeIf { it.isOnScreen(ComposeScreen.FirstSessionOnboarding::class) } }
        save(name = "first-session-onboarding")
        assertTrue(composeTexts().toString(), composeTexts().isNotEmpty())
    }
}
