package ru.calvovel.android.jobs

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.user.block.databinding.DialogBlockUserReviewsBinding
import ru.calvovel.android.user.block.ui.BlockUserReviewsDialog

/**
 * Hiding a reader's reviews: on a book's reviews, another reader's review's menu offers "Hide", whose dialog
 * the reader accepts; the stand-in keeps the reader's choice, the review leaves the list (its sorting header stays), and
 * the book's reviews opened again come without it (the stand-in leaves that reader's reviews out of what it serves the
 * reader).
 */
class ReviewHideJobTest : JobTest() {
    @Test
    fun aHiddenReadersReviewIsGone() {
        val review = "A calm listen for a clear night"
        start()
        signIn()
        search("stars")
        tapText("Sounds of the Stars")
        openReviews()
        reviewMenu(reviewRow(review), "Hide")
        val dialog = shown { fragments().filterIsInstance<BlockUserReviewsDialog>().firstOrNull { it.view != null } }
        save(dialog.requireDialog().window!!.decorView, "review_hide")
        DialogBlockUserReviewsBinding.bind(dialog.requireView()).textViewAcceptHideUserReviews.performClick()
        idle()
        fun listed() = texts(main.getCurrentFragment()!!.requireView())
        shown { listed().takeIf { t -> t.none { it.startsWith(review) } } }
        save(name = "review_hidden")
        // the list's other rows stay: its sorting header
        val sorting = main.getString(ru.calvovel.android.strings.R.string.book_card_reviews_by_popular)
        assertTrue(listed().toString(), sorting in listed())
        assertTrue(served.toString(), "/foundation/api/users/511/hide-reviews" in served)
        // The book's reviews opened again from the card: the stand-in serves them without that reader's.
        val asked = served.count { it == "/ugc/api/arts/103/reviews" }
        back()
        openReviews()
        val list = main.getCurrentFragment()!!.requireView()
        shown { Unit.takeIf { served.count { it == "/ugc/api/arts/103/reviews" } > asked &&
            !list.findViewById<View>(ru.calvovel.android.bookcard.R.id.progressBar)!!.isShown } }
        idle()
        save(name = "review_hidden_again")
        assertTrue(listed().toString(), listed().none { it.startsWith(review) })
    }
}
