package ru.calvovel.android.jobs

import android.widget.TextView
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test

/**
 * Chapter comments: the reader (in the chapter comments' A/B group, which the stand-in's hub gives them) opens the serial
 * book's card, whose chapters row offers the comments; the reader writes a comment on the first chapter, which the
 * stand-in keeps and the comments list then shows.
 */
class ChapterCommentsJobTest : JobTest() {
    @Test
    fun aChapterCommentIsPostedAndListed() {
        start { it.putInGroup("reader", 51, "test") }
        signIn()
        search("Wren")
        tapCover(107)
        val comments = main.getString(ru.calvovel.android.strings.R.string.comments)
        val row = cardRow { row -> texts(row).contains(comments) }
        save(name = "chapter_comments_card")
        views(row).first { it is TextView && it.text.toString() == comments }.performClick()
        idle()
        shown { composeTexts().takeIf { "The first page" in it } }
        assertTrue(served.toString(), "/foundation/api/arts/107/chapters" in served && "/ugc/api/chapters/10701/reviews" in served)
        assertTrue(composeTexts().toString(), "The first page" in composeTexts())
        tapComposeText("Add comment")
        val comment = "The wren's first page made me wait for the second one all week."
        shown { nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }.config[SemanticsActions.SetText].action!!(AnnotatedString(comment))
        idle()
        save(name = "chapter_comment_write")
        tapComposeText(main.getString(ru.calvovel.android.strings.R.string.book_card_send_review))
        shown { composeTexts().takeIf { main.getString(ru.calvovel.android.strings.R.string.comment_has_been_sent_for_moderation) in it } }
        assertTrue(posted.toString(), "/ugc/api/chapters/10701/reviews" in posted)
        assertTrue(composeTexts().toString(), main.getString(ru.calvovel.android.strings.R.string.comment_has_been_sent_for_moderation) in composeTexts())
        // Back on the card, the chapter's comments opened again list the reader's comment (the stand-in kept it).
        back()
        if (comment !in composeTexts()) {
            views(cardRow { row -> texts(row).contains(comments) }).first { it is TextView && it.text.toString() == comments }.performClick()
            idle()
        }
        // (the list lays out its rows as the screen is drawn)
        shown { save(name = "chapter_comments_after"); composeTexts().takeIf { comment in it } }
        assertTrue(composeTexts().toString(), comment in composeTexts())
        // the comment's header shows its menu's button (the icon that the button draws)
        val menu = main.getString(ru.calvovel.android.strings.R.string.open_menu_descriptions)
        assertTrue(nodes().any { menu in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
    }
}
