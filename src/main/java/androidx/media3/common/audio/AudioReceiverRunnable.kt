/*
 * Kind 0 registers the manager's receiver for the audio-becoming-noisy broadcast; any other kind
 * wraps target, as a Function0, in a runnable that invokes it, and queues that on the reactive
 * thread pool.
 */
package androidx.media3.common.audio

import android.content.IntentFilter
import kotlin.jvm.functions.Function0
import ru.rustore.sdk.reactive.core.Dispatchers

// Shared runnable: [kind] selects which action runs on [target].
public class AudioReceiverRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        (target as AudioBecomingNoisyManager).a.registerReceiver((target as AudioBecomingNoisyManager).b, IntentFilter("android.media.AUDIO_BECOMING_NOISY"))
      }
      else -> {
        Dispatchers.threadPool.execute(ReceiverOrInvokeRunnable(target as Function0<*>, 1))
      }
    }
  }
}
