/*
 * Implements two unrelated callbacks. As a ListenerSet event, it calls onUnderrun on each
 * AudioOutput listener that the set dispatches it to.
 */
package androidx.appcompat.app

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.audio.AudioOutput
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

public class ListenerTaskHelper : ListenerSet.Event<AudioOutput.Listener>, SuccessContinuation<ConfigFetchHandler.FetchResponse?, Void?> {
    public override fun invoke(listener: AudioOutput.Listener) {
        listener.onUnderrun()
    }

    /**
     * The fetch response is ignored, and an already-completed task with a null result is returned.
     */
    public override fun then(result: ConfigFetchHandler.FetchResponse?): Task<Void?> {
        return Tasks.forResult(null)
    }
}
