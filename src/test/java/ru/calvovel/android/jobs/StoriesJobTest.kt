package ru.calvovel.android.jobs

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import android.widget.ImageView

/**
 * Stories: the store's page has a stories block whose channels (one for each of the stand-in's authors, a story for each
 * of their books) come from the stand-in; a channel's tile opens its story, which shows the book's title and annotation
 * on its picture (the web host, where the stories' pictures stand, is on the test's network too).
 */
class StoriesJobTest : JobTest() {
    override val standInHosts = super.standInHosts + "www.calvovel.ru"

    @Test
    fun aStoryOpensFromTheHomePage() {
        start()
        idle()
        val list = shown { views(main.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is ru.calvovel.android.stories.ui.StoriesAdapter } }
        val channel = row(list) { "Anna Lark" in it }
        save(name = "stories_store")
        assertTrue(served.toString(), "/foundation/api/users/me/stories" in served)
        find(channel, ImageView::class.java)!!.performClick()
        idle()
        shown { composeTexts().takeIf { it.containsAll(listOf("The Lark and the Well", "A lark looks for water.")) } }
        save(name = "stories_story")
        // The author's first story: their first book's title and annotation; the app reports it viewed.
        assertTrue(composeTexts().toString(), composeTexts().containsAll(listOf("The Lark and the Well", "A lark looks for water.")))
        assertTrue(served.toString(), "/foundation/api/users/me/stories/101/viewed" in served)
    }
}
