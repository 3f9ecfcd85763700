package ru.calvovel.android.jobs

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.bookcard.databinding.FragmentWriteReviewBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.write.WriteReviewBottomSheetFragment

/**
 * Reviews: the book card's reviews block ("All") opens the book's reviews, the stand-in's catalogue ones; the signed-in
 * reader likes, then dislikes another reader's review (the stand-in keeps the vote), rates the book and writes a
 * review, which the stand-in keeps and the list then shows.
 */
class ReviewsJobTest : JobTest() {
    @Test
    fun readerRatesReviewsAndWritesOne() {
        start()
        signIn()
        search("stars")
        tapText("Sounds of the Stars")
        // the card's reviews block: a review's menu shows its placeholder "More"
        cardRow { row -> views(row).any { it.id == ru.calvovel.android.bookcard.R.id.ivMenuDots && it.isShown && it.height > 0 } }
        save(name = "card_reviews")
        openReviews()
        shown { texts().takeIf { t -> t.any { it.startsWith("A calm listen for a clear night") } } }
        save(name = "reviews")
        assertTrue(served.toString(), "/ugc/api/arts/103/reviews" in served)
        assertTrue(texts().toString(), texts().any { it.startsWith("A calm listen for a clear night") })
        // The like on the other reader's review: the stand-in keeps the reader's vote and answers the review with it, and
        // the row shows it liked (the count, the theme's success tint). A dislike then takes the like's place.
        fun themeColor(view: View, attr: Int) = android.util.TypedValue().also { view.context.theme.resolveAttribute(attr, it, true) }
            .let { view.context.getColor(it.resourceId) }
        reviewRow("A calm listen for a clear night").btnLike.performClick()
        idle()
        shown { reviewRow("A calm listen for a clear night").takeIf { it.btnLike.text.toString() == "1" } } // (once the stand-in's answer is in)
        save(name = "review_liked")
        assertTrue(served.toString(), "/ugc/api/reviews/601/likes" in served)
        val liked = reviewRow("A calm listen for a clear night")
        assertEquals("1", liked.btnLike.text.toString())
        assertEquals(themeColor(liked.root, ru.calvovel.android.commons.R.attr.colorServiceSuccessContent), liked.btnLike.currentTextColor)
        liked.btnDislike.performClick()
        idle()
        shown { reviewRow("A calm listen for a clear night").takeIf { it.btnDislike.text.toString() == "1" } }
        save(name = "review_disliked")
        assertTrue(served.toString(), "/ugc/api/reviews/601/dislikes" in served)
        val disliked = reviewRow("A calm listen for a clear night")
        assertEquals("0" to "1", disliked.btnLike.text.toString() to disliked.btnDislike.text.toString())
        assertEquals(themeColor(disliked.root, ru.calvovel.android.commons.R.attr.colorServiceErrorContent), disliked.btnDislike.currentTextColor)
        main.getCurrentFragment()!!.requireView().findViewById<View>(ru.calvovel.android.bookcard.R.id.buttonSendReview)!!.performClick()
        idle()
        val sheet = fragments().filterIsInstance<WriteReviewBottomSheetFragment>().single()
        val form = FragmentWriteReviewBinding.bind(sheet.requireView())
        form.ratingBar.rating = 5f
        val review = "Starlight read slowly, then three seconds of quiet: I listened twice before bed."
        form.etUserReview.setText(review)
        idle()
        save(sheet.requireDialog().window!!.decorView, "write_review")
        assertTrue(form.btnSendReview.isEnabled)
        form.btnSendReview.performClick()
        idle()
        shown { served.takeIf { "/foundation/api/arts/103/rating" in it } }
        assertTrue(served.toString(), "/foundation/api/arts/103/rating" in served)
        // The sheet thanks the reader; closed, back on the card, and the book's reviews opened again, the list shows it.
        sheet.dismiss()
        idle()
        back()
        openReviews()
        shown { texts().takeIf { review in it } }
        save(name = "reviews_after")
        assertTrue(texts().toString(), review in texts())
    }
}
