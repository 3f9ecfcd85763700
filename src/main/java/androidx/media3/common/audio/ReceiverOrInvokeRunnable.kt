package androidx.media3.common.audio

import kotlin.jvm.functions.Function0

// Shared runnable: [kind] selects which action runs on [target].
public class ReceiverOrInvokeRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable
    {
  override fun run() {
    // Kind 0 undoes the registration made by AudioReceiverRunnable kind 0.
    when (kind) {
      0 -> {
        (target as AudioBecomingNoisyManager).a.unregisterReceiver((target as AudioBecomingNoisyManager).b)
      }
      else -> {
        (target as Function0<*>).invoke()
      }
    }
  }
}
