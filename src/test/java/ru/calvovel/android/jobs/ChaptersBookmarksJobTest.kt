package ru.calvovel.android.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The player's chapters and bookmarks: its chapters button opens the book's chapters, the one audio file from the
 * stand-in, the one playing. A bookmark at the current position (where the reader paused, in the first second) is confirmed,
 * its sync sends it to the stand-in (its work waits for the validated network), and the bookmarks tab lists it; its
 * row's menu removes it, and the sync deletes it on the stand-in.
 */
class ChaptersBookmarksJobTest : JobTest() {
    @Test
    fun chaptersListAndABookmarkAddedAndRemoved() {
        start()
        listen()
        onWifi()
        tapTag("PLAYER_LAYOUT_CHAPTER_CLICKABLE_ICON_TAG")
        // (the tab lists the chapters once the stand-in's files are in and it is drawn)
        shown { save(composeRoots().last() as View, "chapters"); nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "CHAPTER_TAB_LAYOUT_CHAPTER_ITEM_TAG" } }
        assertEquals(1, nodes().count { it.config.getOrNull(SemanticsProperties.TestTag) == "CHAPTER_TAB_LAYOUT_CHAPTER_ITEM_TAG" })
        assertTrue(composeTexts().toString(), main.getString(ru.calvovel.android.strings.R.string.player_chaptres_current_playing) in composeTexts())
        tapTag("BOOKMARK_AND_CHAPTER_TAB_LAYOUT_CLOSE_BTN")
        tapTag("PLAYER_LAYOUT_ADD_BOOKMARK_TAG")
        shown { composeTexts().takeIf { main.getString(ru.calvovel.android.strings.R.string.player_bookmark_added) in it } }
        assertTrue(composeTexts().toString(), main.getString(ru.calvovel.android.strings.R.string.player_bookmark_added) in composeTexts())
        tapTag("PLAYER_LAYOUT_CHAPTER_CLICKABLE_ICON_TAG")
        clickableWith(main.getString(ru.calvovel.android.strings.R.string.player_navigation_bookmarks)).config[SemanticsActions.OnClick].action!!()
        idle()
        save(composeRoots().last() as View, "bookmarks")
        assertEquals(listOf("00:00"), semantics("BOOKMARK_TAB_LAYOUT_BOOKMARK_ITEM_TIME_TEXT_TAG").config[SemanticsProperties.Text].map { it.text })
        // (the sync's work starts 3 s after the book's bookmarks last changed; a bookmark removed before the sync posted it is
        // only dropped here)
        shown { posted.takeIf { "/foundation/api/users/me/arts/103/audio/bookmarks" in it } }
        idle()
        tapTag("BOOKMARK_TAB_LAYOUT_BOOKMARK_ITEM_MENU_ICON_TAG")
        clickableWith(main.getString(ru.calvovel.android.strings.R.string.bookmark_menu_remove)).config[SemanticsActions.OnClick].action!!()
        val deleted = Regex("/foundation/api/users/me/arts/103/audio/bookmarks/.+")
        shown { served.takeIf { s -> s.any { it.matches(deleted) } } }
        semantics("BOOKMARK_TAB_LAYOUT_EMPTY_BOOKMARK_TEXT_TAG")
    }
}
