/*
 * Adapts a Volley image request to a coroutine continuation. A decoded bitmap resumes the
 * continuation, and a Volley error resumes it with that error. Cancelling the request also cancels
 * the continuation. Success and cancel both reach the continuation under the same lock.
 */
package xyz.dramenia.ui

import android.graphics.Bitmap
import android.widget.ImageView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.ImageRequest
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CancellableErrorHandler(url: String, cancelableContinuation: CancellableContinuation<Bitmap>) :
    ImageRequest(
        url,
        null,
        0,
        0,
        ImageView.ScaleType.FIT_CENTER,
        Bitmap.Config.RGB_565,
        Response.ErrorListener { onErrorResponse(cancelableContinuation, it) }
    ) {

    val continuation = cancelableContinuation
    val lock = Any()

    companion object {
        // This sits in the companion because the error listener is built inside the superclass
        // constructor call, before any instance members exist.
        fun onErrorResponse(continuation: CancellableContinuation<Bitmap>, error: VolleyError) {
            continuation.resumeWithException(error)
        }
    }

    // Delivery is overridden here, so no success listener is passed to ImageRequest.
    public override fun deliverResponse(response: Bitmap) {
        synchronized(lock) {
            continuation
        }.resume(response)

    }

    override fun cancel() {
        super.cancel()
        synchronized(lock) {
            continuation.cancel()
        }
    }
}
