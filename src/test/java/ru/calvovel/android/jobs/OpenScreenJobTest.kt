package ru.calvovel.android.jobs

import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.news.presentation.NewNewsFragment
import ru.calvovel.android.ui.activities.MainActivity

/** The app asks the main screen for a sub-screen (the navigators' navigateToScreen): the news list, then the reading goal. */
class OpenScreenJobTest : JobTest() {
    @Test
    fun newsAndReadingGoalOpenOnTheirTabs() {
        start()
        main.navigateToScreen(MainActivity.Screen.NEWS)
        idle()
        val news = shown { fragments().filterIsInstance<NewNewsFragment>().firstOrNull { it.isVisible } }
        assertTrue(news.isVisible)
        save(name = "open-screen-news")

        main.navigateToScreen(MainActivity.Screen.READ_GOAL)
        idle()
        // My books opens the goal's screen that its state asks for: setting a goal while none is set.
        val goal = shown { fragments().firstOrNull { it.isVisible && it.javaClass.name.contains(".selvenix.") } }
        assertTrue(goal.view!!.isShown)
        save(name = "open-screen-read-goal")
    }
}
