/*
 * Holds one untyped captured value and implements four unrelated callback interfaces. Each
 * override casts that value to the type its own interface needs, so an instance works only through
 * the interface matching what was passed in. Calling any other override throws ClassCastException.
 * The canvas operation hands the canvas to MaskableFrameLayout. The listener event reports a
 * play-when-ready value, the completion listener may cancel a coroutine scope, and b starts an
 * item lookup and returns its future.
 */
package app.callbacks

import android.graphics.Canvas
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.session.MediaSession
import androidx.media3.session.c5_2
import androidx.media3.session.h5_2
import androidx.media3.session.p6_2
import androidx.media3.session.s3_2
import androidx.media3.session.s9_2
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import ru.rustore.sdk.core.tasks.OnCompletionListener
import ru.rustore.sdk.core.tasks.TaskCancellationException

// Single captured object shared by several callback interfaces.
class ForwardingCallback(
    val passed_: Any
) : CanvasCompat.CanvasOperation, ListenerSet.Event<Player.Listener>, s9_2.f_2, OnCompletionListener {
    override fun run(canvas: Canvas) {
        MaskableFrameLayout.a(passed_ as MaskableFrameLayout, canvas)
    }

    /**
     * The held value is used as the media id for onGetItem on K of the h5_2 session. c5_2 is
     * attached as a listener on that future, with an executor that hands each runnable to h5_2.I.
     * The same future is then returned, so the caller observes the same result.
     */
    override fun b(session: p6_2, controller: MediaSession.ControllerInfo, value: Int): ListenableFuture<*> {
        val mediaId = passed_ as String
        val mediaLibraryInfo = session as h5_2
        val future = mediaLibraryInfo.K.onGetItem(mediaLibraryInfo.J, mediaLibraryInfo.A(controller), mediaId)
        future.addListener(c5_2(mediaLibraryInfo, future, controller), Executor { runnable -> h5_2.I(mediaLibraryInfo, runnable) })
        return future
    }

    override fun invoke(listener: Player.Listener) {
        val newPlayer = passed_ as s3_2.c_2
        // Each listener gets the value read from the held object, always with a fixed second
        // argument of 4.
        listener.onPlayWhenReadyChanged(newPlayer.a.v, 4)
    }

    override fun onComplete(throwable: Throwable?) {
        val scope = passed_ as CoroutineScope
        // Only a TaskCancellationException cancels the scope; a null throwable or any other
        // exception leaves the scope untouched.
        if (throwable is TaskCancellationException) {
            scope.cancel()
        }
    }
}
