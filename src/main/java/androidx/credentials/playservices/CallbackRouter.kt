/*
 * Routes callbacks from several unrelated interfaces to one shared target object. Each override
 * casts target to the single type it expects and then forwards the call, so an instance only
 * serves the callbacks that match the object it was built with. A wrong target fails with
 * ClassCastException when the callback runs, not at construction. The media callbacks issue seek
 * commands or notify a listener. onBookInfoLoaded stores a book and requests more data, onComplete
 * saves a stable app id or falls back to generating one, and onFailure hands the exception to
 * HiddenActivity.
 */
package androidx.credentials.playservices

import androidx.compose.foundation.o0
import androidx.media3.session.IMediaSession
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionResult
import androidx.media3.session.a3_2
import androidx.media3.session.i9
import androidx.media3.session.u6_2
import androidx.media3.session.z5_2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

import ru.calvovel.android.bookinfo.domain.repository.OnBookInfoLoaded
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.reader.upsale.widgets.BookReaderFragmentUpsale
import ru.calvovel.android.splash.presentation.mvvm.processors.AppIdGenerator

// Each callback casts [target] to the object it was created for.
class CallbackRouter(val target: Any) :
    OnFailureListener,
    a3_2.c,
    u6_2.h_2,
    i9.f_2,
    OnBookInfoLoaded,
    OnCompleteListener<String> {

    override fun a(
        session: IMediaSession,
        sequenceNumber: Int,
    ) {
        val listener = (target as a3_2).c
        // Passes the target's c field and the caller's sequence number unchanged to seekBack.
        session.seekBack(listener, sequenceNumber)
    }
    override fun b(
        videoSurfaceState: z5_2,
        controllerInfo: MediaSession.ControllerInfo,
        surface: Int,
    ) : ListenableFuture<Void> {
        val listener = target as i9.b_2
        // When p() is true, returns an already completed future without notifying the listener or
        // sending a result.
        if (videoSurfaceState.p()) {
            return Futures.immediateVoidFuture()
        }
        listener.a(videoSurfaceState.u, controllerInfo)
        // Runs after the listener call and passes SessionResult(0) with the surface value. Both
        // paths return a completed void future, so callers never wait.
        i9.i(videoSurfaceState, controllerInfo, surface, SessionResult(0))
        return Futures.immediateVoidFuture()
    }
    override fun c(controllerInfo: MediaSession.ControllerInfo) {
        val sessionImpl = (target as u6_2)
        val session = sessionImpl.g
        val player = session.u
        // controllerInfo is unused; the seek acts on the player reached through the target's g.u
        // fields.
        player.seekBack()
    }
    override fun onBookInfoLoaded(book: MiniBookDomain?) {
        val robotQuizDialog = target as BookReaderFragmentUpsale
        // A null book leaves the target unchanged and makes no request.
        if (book != null) {
            robotQuizDialog.book = book
            // The book is stored on the target before its belverexRepository is queried with a
            // callback built from the target.
            robotQuizDialog.belverexRepository.getBelverexJava(o0(robotQuizDialog, 5))
            return
        }
        BookReaderFragmentUpsale.READER_FRAGMENT_UPSALE
    }
    override fun onComplete(task: Task<String>) {
        val appIdGenerator = target as AppIdGenerator
        val logger = appIdGenerator.logger
        // On success the id is saved in preferences and passed to dataCollector. On failure the
        // exception is only logged, and a fallback id is generated instead.
        if (task.isSuccessful) {
            logger.d("Task to retrieve is successful, stable app id has been gotten")
            val result = task.result
            appIdGenerator.preferences.putString("ru.calvovel.android.PREF_STABLE_APP_ID", result)
            appIdGenerator.dataCollector.updateDeviceId(result)
            return
        }
        logger.d("Task to retrieve stable app id is not successful - exception: " + task.exception)
        appIdGenerator.generateFallbackAppId()
    }

    override fun onFailure(exception: Exception) {
        HiddenActivity.`$r8$lambda$piSmIePRzcbBAl0LmfpYTsqgRKc`(target as HiddenActivity, exception)
    }
}
