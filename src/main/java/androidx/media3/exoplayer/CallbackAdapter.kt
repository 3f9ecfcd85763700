/*
 * Adapts one captured target object to several callback interfaces, so a single instance can be
 * handed to media, telemetry, network-capture and fragment-result APIs. Each override casts the
 * same target to the type its callback needs and forwards to it. The target's runtime type
 * therefore decides which overrides can run, and calling any other one fails with a
 * ClassCastException. Besides the target, the adapter keeps no state. The controller task reads
 * and writes fields of the controller passed to it, then notifies that controller's listener.
 */
package androidx.media3.exoplayer

import android.os.Bundle
import android.os.Looper
import android.os.RemoteException

import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.util.BackgroundThreadStateHandler
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.session.CommandButton
import androidx.media3.session.IMediaSession
import androidx.media3.session.MediaController
import androidx.media3.session.MediaControllerImplBase
import androidx.media3.session.MediaControllerStub

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList

import io.sentry.okhttp.SentryOkHttpInterceptor
import io.sentry.util.network.NetworkBody
import io.sentry.util.network.NetworkDetailCaptureUtils
import io.sentry.util.runtime.IRuntimeManager

import java.io.File

import okhttp3.Response

import ru.calvovel.android.ui.fragments.UserLibrariesFragment
import ru.calvovel.android.ui.fragments.viewmodels.UserLibrariesViewModel

/**
 * The target is not checked on construction; the cast inside each override is the only check of
 * its type.
 */
class CallbackAdapter(val target: Any) : BackgroundThreadStateHandler.StateChangeListener<Boolean>,
    MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask<MediaControllerImplBase>,
    IRuntimeManager.IRuntimeManagerCallback<Boolean>, NetworkDetailCaptureUtils.NetworkBodyExtractor<Response>,
    Consumer<CuesWithTiming>, SynchronizationGuard.CriticalSection<Any>, FragmentResultListener {

    // androidx.media3.common.util.BackgroundThreadStateHandler.StateChangeListener
    override fun onStateChanged(oldState: Boolean, newState: Boolean) {
        // The old state is ignored, so each change reports only the new suitability value to the
        // callback.
        val callback = target as SuitableOutputChecker.Callback
        callback.onSelectedOutputSuitabilityChanged(newState)
    }

    // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    @Throws(RemoteException::class)
    override fun run(iSession: IMediaSession, seq: Int) {
        val controller = target as MediaControllerImplBase
        // Sends a pause through the session binder, giving the controller's stub as the caller and
        // seq so the reply can be matched to this request; a RemoteException propagates to the
        // caller.
        iSession.pause(controller.controllerStub, seq)
    }

    // androidx.media3.common.util.Consumer
    @Suppress("UNCHECKED_CAST")
    override fun accept(cues: CuesWithTiming) {
        (target as ImmutableList.Builder<CuesWithTiming>).add(cues)
    }

    // androidx.media3.session.MediaControllerStub.ControllerTask
    override fun run(controller: MediaControllerImplBase) {
        // The target is the new session-extras bundle; when the controller is not connected, the
        // whole update is dropped and no listener is called.
        val bundle = target as Bundle
        if (controller.isConnected()) {
            // Snapshots are taken before anything is replaced, so the later equals checks compare
            // against the lists the listener last saw.
            val previousMediaButtonPreferences: ImmutableList<CommandButton> = controller.mediaButtonPreferences
            val previousCustomLayout: ImmutableList<CommandButton> = controller.customLayout
            controller.sessionExtras = bundle
            // Order matters: preferences are resolved first from the originals and the new bundle,
            // and the custom layout is then derived from those resolved preferences, so swapping
            // the two steps would build the layout from stale preferences.
            controller.mediaButtonPreferences = MediaControllerImplBase.resolveMediaButtonPreferences(
                controller.mediaButtonPreferencesOriginal, controller.customLayoutOriginal,
                controller.sessionCommands, controller.playerCommands, bundle)
            controller.customLayout = MediaControllerImplBase.resolveCustomLayout(
                controller.mediaButtonPreferences, controller.customLayoutOriginal, controller.sessionExtras,
                controller.sessionCommands, controller.playerCommands)
            // Comparison uses list equals, so re-resolving to an identical button list gives false
            // and suppresses the matching callback.
            val mediaButtonPreferencesChanged =
                if (controller.mediaButtonPreferences.equals(previousMediaButtonPreferences)) false else true
            val commandButtonsChanged = if (controller.customLayout.equals(previousCustomLayout)) false else true
            val thisController: MediaController = controller.getInstance()
            // Throws IllegalStateException unless this runs on the controller's application
            // looper, where the listener callbacks below must be delivered.
            Preconditions.checkState(Looper.myLooper() == thisController.applicationLooper)
            val callback: MediaController.Listener = thisController.listener
            // The extras callback fires on every connected update, even for an equal bundle, while
            // the two layout callbacks fire only when their list changed.
            callback.onExtrasChanged(controller.getInstance(), bundle)
            if (commandButtonsChanged) {
                callback.onCustomLayoutChanged(controller.getInstance(), controller.customLayout)
            }
            if (mediaButtonPreferencesChanged) {
                callback.onMediaButtonPreferencesChanged(controller.getInstance(), controller.mediaButtonPreferences)
            }
        }
    }

    // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    override fun execute(): Any {
        // Runs inside the guard's critical section, so cleanUp on the event store executes under
        // that guard, and its result is returned unchanged.
        return (target as EventStore).cleanUp()
    }

    // io.sentry.util.network.NetworkDetailCaptureUtils.NetworkBodyExtractor
    override fun extract(response: Response): NetworkBody? {
        // Delegates to the interceptor's static helper with the captured interceptor as receiver;
        // a null result means no body was captured.
        return SentryOkHttpInterceptor.extractResponseBody(target as SentryOkHttpInterceptor, response)
    }

    // androidx.fragment.app.FragmentResultListener
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = target as UserLibrariesFragment
        // Results under any other request key are ignored; if the puid key is absent, getInt
        // yields 0.
        if (requestKey == "request_key_library_checked_out") {
            val i = bundle.getInt("arg_puid_library_checked_out")
            (fragment.viewModelLazy.value as UserLibrariesViewModel).onUserLibraryCheckOutConfirmed(i)
        }
    }

    // io.sentry.util.runtime.IRuntimeManager.IRuntimeManagerCallback
    override fun run(): Boolean {
        // Checks existence again on each run, so the answer reflects the file system at call time.
        val file = target as File
        return file.exists()
    }
}
