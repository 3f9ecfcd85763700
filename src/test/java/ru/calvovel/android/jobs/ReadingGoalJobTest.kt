package ru.calvovel.android.jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.test.platform.app.InstrumentationRegistry
import ru.calvovel.android.selvenix.R as GoalR
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.user.mybooks.presentation.ui.MyBooksFragment

/**
 * A reading goal: my books' goal item (no goal yet) opens the set-goal screen for the year's books; its continue moves on
 * to the goal screen, whose day block's "change" opens the day's minutes: more minutes than a day has are refused with the
 * screen's hint, and the continue on 30 sends the goal (SelveNixApi, kept by the stand-in) and goes back. My books then
 * shows the day goal. With my books left for the store (its view gone), the read-goals link opens the goal screen.
 */
class ReadingGoalJobTest : JobTest() {
    private fun setGoal(digits: String) {
        val screen = main.getCurrentFragment()!!.requireView()
        shown { screen.findViewById<EditText>(GoalR.ViewIds.etSetupCount)?.takeIf { it.isShown } }.setText(digits)
        idle()
        screen.findViewById<View>(GoalR.ViewIds.btnSetGoal)!!.performClick()
        idle()
    }

    @Test
    fun dayGoalIsSetAndMyBooksShowsIt() {
        start()
        signIn()
        tab(ru.calvovel.android.R.ViewIds.nav_my_audiobooks)
        val setGoal = main.getString(ru.calvovel.android.strings.R.string.read_goal_set_goal_text)
        row(find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!) { setGoal in it }.performClick()
        idle()
        shown { texts().takeIf { main.getString(ru.calvovel.android.strings.R.string.read_goal_set_year_main_title) in it } }
        assertTrue(texts().toString(), main.getString(ru.calvovel.android.strings.R.string.read_goal_set_year_main_title) in texts())
        // the year's books typed, the hint counts the minutes a day that they take
        shown { main.getCurrentFragment()!!.requireView().findViewById<EditText>(GoalR.ViewIds.etSetupCount)?.takeIf { it.isShown } }.setText("12")
        idle()
        val minutesHint = main.resources.getQuantityString(ru.calvovel.android.strings.R.plurals.read_goal_set_minutes_hint, 1)
        assertTrue(texts().toString(), minutesHint in texts())
        setGoal("12")
        shown { served.takeIf { "/foundation/api/users/me/goals/year" in it } }
        assertTrue(served.toString(), "/foundation/api/users/me/goals/year" in served)
        shown { views(main.window.decorView).firstOrNull { it.id == GoalR.ViewIds.tvSelveNixDailyBlockChange && it.isShown } }.performClick()
        idle()
        shown { texts().takeIf { main.getString(ru.calvovel.android.strings.R.string.read_goal_set_day_main_title) in it } }
        assertTrue(texts().toString(), main.getString(ru.calvovel.android.strings.R.string.read_goal_set_day_main_title) in texts())
        // a harmless slip first: typed on to more minutes than a day has, which the field refuses with the screen's own hint
        val field = main.getCurrentFragment()!!.requireView().findViewById<EditText>(GoalR.ViewIds.etSetupCount)!!
        field.setText("200")
        idle()
        field.text.append("0")
        idle()
        assertTrue(field.text.toString(), field.text.toString() == "200")
        save(name = "reading-goal-too-many-minutes")
        assertTrue(texts().toString(), main.getString(ru.calvovel.android.strings.R.string.read_goal_invalid_quantity_hint_minutes) in texts())
        setGoal("30")
        shown { served.takeIf { "/foundation/api/users/me/goals/day" in it } }
        shown { texts().takeIf { t -> t.any { it.contains("30") } } }
        save(name = "reading-goal")
        assertTrue(served.toString(), "/foundation/api/users/me/goals/day" in served)
        // the goal screen's day block shows the new goal; back on my books, its goal item shows it too
        assertTrue(texts().toString(), texts().any { it.contains("30") })
        back()
        assertTrue("${main.getCurrentFragment()}", main.getCurrentFragment() is MyBooksFragment)
        find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!.scrollToPosition(0)
        idle()
        val minutes = main.resources.getQuantityString(ru.calvovel.android.strings.R.plurals.read_goal_minutes, 30, 30)
        shown { texts().takeIf { minutes in it && "0/30" in it } }
        save(name = "reading-goal-my-books")
        assertTrue(texts().toString(), minutes in texts() && "0/30" in texts())
        // the day's minutes label is drawn in the my-books theme's secondary content colour, not a transparent one
        val label = shownText(main.window.decorView, minutes) as android.widget.TextView
        assertTrue(Integer.toHexString(label.currentTextColor), android.graphics.Color.alpha(label.currentTextColor) > 0)
        // my books left for the store (its view gone, the fragment kept in its tab), the read-goals link opens the goal
        // screen (MyBooksFragment runs the link's goal lookup on its own lifecycle when it has no view)
        tab(ru.calvovel.android.R.ViewIds.nav_store)
        assertTrue("${main.getCurrentFragment()}", main.getCurrentFragment() !is MyBooksFragment)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("litresread://content/r/rg"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        val next = shown { splash.takeIf { it.isFinishing }?.let { done -> generateSequence { shadowOf(done).nextStartedActivity }
            .lastOrNull { it.component?.className == MainActivity::class.java.name } } }
        InstrumentationRegistry.getInstrumentation().run { callActivityOnNewIntent(main, next); callActivityOnResume(main) }
        val goal = runCatching { shown { views(main.window.decorView).firstOrNull { it.id == GoalR.ViewIds.tvSelveNixDailyBlockChange && it.isShown } } }
        save(name = "reading-goal-link")
        assertTrue("the read-goals link opened no goal screen: ${main.getCurrentFragment()} shows ${texts()}",
            goal.isSuccess && main.getCurrentFragment() !is MyBooksFragment && texts().any { it.contains("30") })
    }
}
