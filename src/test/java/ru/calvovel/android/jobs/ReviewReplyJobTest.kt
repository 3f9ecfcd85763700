package ru.calvovel.android.jobs

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.bookcard.databinding.FragmentWriteCommentBinding
import ru.calvovel.android.bookcard.presentation.reviews.comment.WriteCommentFragment
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewsListFragment

/**
 * A reply: on a book's reviews, another reader's review's "Reply" opens the review's thread with a reply
 * field; an empty reply is refused (the stand-in's 400, the page's common error), a written one the stand-in keeps under
 * the review, and the page returns to the reviews, where the review shows its reply.
 */
class ReviewReplyJobTest : JobTest() {
    @Test
    fun aReplyIsCountedOnItsReview() {
        val review = "A calm listen for a clear night"
        start()
        signIn()
        search("stars")
        tapText("Sounds of the Stars")
        openReviews()
        reviewRow(review).tvReply.performClick()
        idle()
        val page = shown { fragments().filterIsInstance<WriteCommentFragment>().firstOrNull { it.view != null } }
        val form = FragmentWriteCommentBinding.bind(page.requireView())
        form.ivSendComment.performClick()
        idle()
        val refused = main.getString(ru.calvovel.android.strings.R.string.review_send_reply_common_error)
        shown { windowRoots().firstOrNull { refused in texts(it) } }
        save(name = "review_reply_empty")
        assertTrue(form.ivSendComment.isEnabled)
        val reply = "The same passages put me to sleep twice: thank you for the tip to listen slowly."
        form.etWriteComment.setText(reply)
        idle()
        save(name = "review_reply_write")
        form.ivSendComment.performClick()
        idle()
        // Back on the reviews, the reply shows under its review; the reviews opened again from the card count it there (the
        // stand-in serves the review with its reply).
        fun list() = shown { fragments().filterIsInstance<ReviewsListFragment>().firstOrNull { it.isVisible } }
            .requireView().findViewById<RecyclerView>(ru.calvovel.android.bookcard.R.id.rvReview)!!
        row(list()) { reply in it }
        save(name = "review_replied")
        assertTrue(posted.toString(), "/ugc/api/reviews/601/replies" in posted)
        back()
        openReviews()
        val counted = main.resources.getQuantityString(ru.calvovel.android.strings.R.plurals.review_more_comments, 1, 1)
        row(list()) { counted in it }
        save(name = "review_reply_counted")
    }
}
