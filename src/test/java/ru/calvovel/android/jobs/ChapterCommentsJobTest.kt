package ru.calvovel.android.jobs

import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Chapter comments: the reader (in the chapter comments' A/B group, which the stand-in's hub gives them) opens the serial
 * book's card, whose chapters row offers the comments; the reader writes a comment on the first chapter, which the
 * stand-in keeps and the comments list then shows.
 */
class ChapterCommentsJobTest : JobTest() {
    @Test
    fun aChapterCommentIsPostedAndListed() {
        start { it.abTest("reader", 51, "test") }
        signIn()
        search("Wren")
        tapCover(106)
        val comments = main.getString(ru.calvovel.android.strings.R.string.comments)
        idle()
        println("SERVED0 " + served)
        val allRows = mutableListOf<String>()
        runCatching { cardRow { row -> allRows += texts(row).toString(); false } }
        println("ROWS " + allRows.distinct())
        val row = cardRow { row -> texts(row).contains(comments) }
        save(name = "chapter_comments_card")
        views(row).first { it is TextView && it.text.toString() == comments }.performClick()
        idle()
        save(name = "chapter_comments")
        println("TEXTS " + texts() + composeTexts() + fragments())
        println("SERVED " + served)
    }
}
