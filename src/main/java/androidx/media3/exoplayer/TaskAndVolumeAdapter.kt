/*
 * Adapts one captured target to six callback types, covering media sessions, transport uploads,
 * push-token retrieval, activity-launcher results, volume changes and a task continuation. Each
 * method casts the target to the type it needs and forwards, so only the method matching the
 * target's type is usable. The volume listener is the only one with logic of its own. It compares
 * the old and new volume states to record the pre-mute volume and to decide which listener
 * callbacks fire.
 */
package androidx.media3.exoplayer

import android.os.Bundle

import androidx.media3.common.MediaItem
import androidx.media3.common.util.BackgroundThreadStateHandler
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionImpl
import androidx.media3.session.MediaSessionStub

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo

import ru.calvovel.android.notifications.server.ServerPushHelper
import ru.rustore.sdk.activitylauncher.ActivityLauncherResult
import ru.rustore.sdk.activitylauncher.OnReceiveResultCallback
import ru.rustore.sdk.appupdate.AppUpdateResultHandler
import ru.rustore.sdk.reactive.single.SingleEmitter

class TaskAndVolumeAdapter(val target: Any) : BackgroundThreadStateHandler.StateChangeListener<StreamVolumeManager.VolumeState>,
    MediaSessionStub.SessionTask<ListenableFuture<*>, MediaSessionImpl>, Continuation<Any, FirebaseRemoteConfigInfo>,
    SynchronizationGuard.CriticalSection<Any?>, OnReceiveResultCallback, OnCompleteListener<String> {

    // androidx.media3.session.MediaSessionStub.SessionTask
    override fun run(sessionImpl: MediaSessionImpl, info: MediaSession.ControllerInfo, seq: Int): ListenableFuture<*> {
        // Adds the single captured item for the given controller and returns the session's future
        // as-is; seq is unused.
        return sessionImpl.onAddMediaItemsOnHandler(info, ImmutableList.of(target as MediaItem))
    }

    // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    override fun execute(): Any? {
        (target as Uploader).clientHealthMetricsStore.resetClientMetrics()
        // Returns null because the critical section has no result to report.
        return null
    }

    // com.google.android.gms.tasks.OnCompleteListener
    override fun onComplete(task: Task<String>) {
        val helper = target as ServerPushHelper
        if (task.isSuccessful) {
            val token = task.result
            // The token is logged only in debuggable builds.
            if (helper.appConfig.buildType().isDebuggable()) {
                helper.logger.d("Firebase push token: " + token)
            }
            // A successful task is expected to carry a token; a null result throws here.
            helper.checkIfTokenSendToServer(token!!)
            return
        }
        // On failure, the exception is logged when present and a generic warning otherwise;
        // neither path retries.
        val exception = task.exception
        if (exception != null) {
            helper.logger.w(exception, "GetInstanceId failed")
            return
        }
        helper.logger.w("GetInstanceId failed")
    }

    // ru.rustore.sdk.activitylauncher.OnReceiveResultCallback
    override fun onReceiveResult(result: ActivityLauncherResult, params: Bundle?) {
        // Hands the emitter, the result and the optional params to the update result handler.
        AppUpdateResultHandler.handle(target as SingleEmitter<*>, result, params)
    }

    // androidx.media3.common.util.BackgroundThreadStateHandler.StateChangeListener
    override fun onStateChanged(oldVolumeState: StreamVolumeManager.VolumeState, newVolumeState: StreamVolumeManager.VolumeState) {
        val volumeMgr = target as StreamVolumeManager
        val streamVolumeListener: StreamVolumeManager.Listener = volumeMgr.listener
        val oldIsMuted = oldVolumeState.muted
        val oldVolume = oldVolumeState.volume
        if (!oldIsMuted && newVolumeState.muted) {
            // Records the volume only on an unmuted-to-muted transition, so a later muted-to-muted
            // update keeps it; for example, volume 7 going muted records 7.
            volumeMgr.volumeBeforeMute = oldVolume
        }
        val newVolume = newVolumeState.volume
        val newIsMuted = newVolumeState.muted
        // A change in volume or mute state fires one onStreamVolumeChanged carrying the new
        // values.
        if (oldVolume != newVolume || oldIsMuted != newIsMuted) {
            streamVolumeListener.onStreamVolumeChanged(newVolume, newIsMuted)
        }
        val oldStreamType = oldVolumeState.streamType
        val newStreamType = newVolumeState.streamType
        // The stream-type callback also fires when only the min or max range changes, even though
        // it passes an unchanged stream type.
        if (oldStreamType != newStreamType || oldVolumeState.minVolume != newVolumeState.minVolume || oldVolumeState.maxVolume != newVolumeState.maxVolume) {
            streamVolumeListener.onStreamTypeChanged(newStreamType)
        }
    }

    // com.google.android.gms.tasks.Continuation; reads the result of the captured task
    override fun then(task: Task<Any>): FirebaseRemoteConfigInfo {
        // This reads the captured task rather than the one passed in; Task.getResult throws if
        // that task is not yet complete.
        return (target as Task<*>).result as FirebaseRemoteConfigInfo
    }
}
