package ru.calvovel.android.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertTrue
import org.junit.Test

/** The sleep timer: the player's timer button opens the timer sheet; started (the picker's first choice, 5 minutes), the player's timer button counts down. */
class SleepTimerJobTest : JobTest() {
    @Test
    fun sleepTimerCountsDownOnceSet() {
        start()
        listen()
        tapTag("PLAYER_LAYOUT_PLAYER_TIMER_BTN_TAG")
        save(composeRoots().last() as View, "sleep_timer")
        clickableWith(main.getString(ru.calvovel.android.strings.R.string.player_sleep_timer_start_button_text)).config[SemanticsActions.OnClick].action!!()
        idle()
        shown { composeTexts().takeIf { t -> t.any { it.matches(Regex("0[45]:\\d\\d")) } } }
        save(composeRoots().last() as View, "sleep_timer_set")
        assertTrue(composeTexts().toString(), composeTexts().any { it.matches(Regex("0[45]:\\d\\d")) })
    }
}
