package ru.calvovel.android.jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.databinding.DialogReviewComplainBinding
import ru.calvovel.android.reviews.ui.dialog.ComplainReviewBottomSheetDialog
import stubserver.long

/**
 * A complaint: on a book's reviews, another reader's review's menu offers "Complain", which opens the
 * complaint sheet; the reader picks a reason and sends it. The stand-in takes the complaint on the review, and the app
 * says so (its snackbar's message and action side by side) and closes the sheet.
 */
class ReviewComplaintJobTest : JobTest() {
    @Test
    fun aComplaintOnAReviewIsTaken() {
        start()
        signIn()
        search("stars")
        tapText("Sounds of the Stars")
        openReviews()
        reviewMenu(reviewRow("A calm listen for a clear night"), "Complain")
        val sheet = shown { fragments().filterIsInstance<ComplainReviewBottomSheetDialog>().firstOrNull { it.view != null } }
        val form = DialogReviewComplainBinding.bind(sheet.requireView())
        form.rbViolencePropaganda.performClick()
        idle()
        save(sheet.requireDialog().window!!.decorView, "review_complain")
        assertTrue(form.btnReviewComplain.isEnabled)
        form.btnReviewComplain.performClick()
        val message = main.getString(ru.calvovel.android.R.string.complain_sending_result)
        val shownIn = shown { windowRoots().firstOrNull { message in texts(it) } }
        save(shownIn, "review_complain_sent")
        // the snackbar's message and its action's word side by side, the word drawn
        fun view(id: String) = shownIn.findViewById<android.widget.TextView>(main.resources.getIdentifier(id, "id", main.packageName))!!
        val (text, action) = view("tvSnackbarMessage") to view("tvSnackbarAction")
        assertTrue("${text.right} ${action.left} ${action.text}", text.right <= action.left && action.text.isNotEmpty() && android.graphics.Color.alpha(action.currentTextColor) > 0)
        assertTrue(served.toString(), "/ugc/api/reviews/601/complain" in served)
        assertEquals(601L to 3L, standIn.complaints.single().let { it.long("review_id") to it.long("reason") })
        shown { Unit.takeIf { fragments().none { it is ComplainReviewBottomSheetDialog } } } // (the sheet closes)
    }
}
