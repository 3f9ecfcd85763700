package ru.calvovel.android.jobs

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.selvenix.R as GoalR
import ru.calvovel.android.user.mybooks.presentation.ui.MyBooksFragment

/**
 * A reading goal: my books' goal item (no goal yet) opens the set-goal screen for the year's books; its continue moves on
 * to the goal screen, whose day block's "change" opens the day's minutes: more minutes than a day has are refused with the
 * screen's hint, and the continue on 30 sends the goal (SelveNixApi, kept by the stand-in) and goes back. My books then
 * shows the day goal.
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
    }
}
