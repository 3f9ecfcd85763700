package ru.calvovel.android.jobs

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.R
import ru.calvovel.android.news.presentation.NewNewsFragment

/**
 * The news: the signed-in reader's profile row of notifications opens the news list, which lists the notices that the
 * stand-in has for them (its catalogue's, each about a book).
 */
class NewsJobTest : JobTest() {
    @Test
    fun theNotificationsRowListsTheNotices() {
        start()
        signIn()
        tab(R.ViewIds.nav_profile)
        val label = shown { shownText(main.window.decorView, "Notifications") }
        label.requestRectangleOnScreen(Rect(0, 0, label.width, label.height), true)
        idle()
        tapText("Notifications")
        val news = shown { fragments().filterIsInstance<NewNewsFragment>().firstOrNull { it.isVisible } }
        val list = find(news.requireView(), RecyclerView::class.java)!!
        shown { list.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        idle()
        save(name = "news")
        assertTrue(served.toString(), "/foundation/api/users/me/notifications/push" in served)
        val shownTexts = texts(news.requireView())
        for (notice in listOf("The Pine Hums: a new audiobook by Boris Pine", "The Lark at Night joins the Tales of the Lark"))
            assertTrue(shownTexts.toString(), notice in shownTexts)
    }
}
