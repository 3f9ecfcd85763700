/*
 * Runs one of eight fixed actions chosen by id, each casting the held value to the type that
 * action needs. Ids 0 to 6 have their own branch. Any other id, including negative ones, falls
 * through to invoking the value as a no-argument function. The casts happen only when run() is
 * called, so a mismatched id and value fails with ClassCastException at run time rather than at
 * construction.
 */
package app.callbacks

import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.gestures.CaseBodyFunction1
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.common.util.concurrent.AbstractIdleService
import com.google.common.util.concurrent.j0
import com.google.firebase.messaging.g0
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.write.WriteReviewBottomSheetFragment
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.reader.settings.ReaderSettingFragment

// Runs the action selected by id on the captured object.
class SwitchRunnable(
    val passed_: Any,
    val id: Int
) : Runnable {
    override fun run() {
        when (id) {
            0 -> run_0()
            1 -> run_1()
            2 -> run_2()
            3 -> run_3()
            4 -> run_4()
            5 -> run_5()
            6 -> run_6()
            else -> run_7()
        }
    }

    private fun run_0() {
        (passed_ as CarouselLayoutManager).F()
    }

    private fun run_1() {
        (passed_ as androidx.media3.exoplayer.video.e_2).h.onFrameAvailableForRendering()
    }

    private fun run_2() {
        val service = passed_ as AbstractIdleService.a_2
        // If shutDown throws, the exception goes to j0.a and then to notifyFailed, so exactly one
        // of notifyStopped or notifyFailed is reached.
        try {
            service.`this$0`.shutDown()
            service.notifyStopped()
        } catch (e: Throwable) {
            j0.a(e)
            service.notifyFailed(e)
        }
    }

    private fun run_3() {
        val request = passed_ as g0.a_2
        // The timeout is logged before the result is set, so the warning appears even if the
        // request was already completed elsewhere.
        Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.action + " finishing.")
        // trySetResult completes the task with null and does not throw when the task is already
        // complete, so a late or duplicate run has no effect.
        request.b.trySetResult(null)
    }

    private fun run_4() {
        val fragment = passed_ as WriteReviewBottomSheetFragment
        val binding = fragment.binding
        // Returns early when there is no binding or no review field; past this check, binding and
        // its field are non-null for the call below.
        if (binding?.etUserReview == null) return
        val context = fragment.context
        // A null context or a missing service makes imm null, and the keyboard request is then
        // skipped without error.
        val imm = context?.getSystemService("input_method") as? InputMethodManager
        imm?.showSoftInput(binding.etUserReview, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun run_5() {
        (passed_ as LTDomainHelper).delegates.forAllDo(CaseBodyFunction1(13))
    }

    /**
     * Every run installs a new DefaultItemAnimator, replacing any animator set before.
     */
    private fun run_6() {
        (passed_ as ReaderSettingFragment).binding.rvReaderSettings.itemAnimator = DefaultItemAnimator()
    }

    private fun run_7() {
        (passed_ as Function0<*>).invoke()
    }
}
