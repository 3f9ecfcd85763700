/*
 * One object backs three callbacks, and each one casts `target` to the type that callback needs.
 * `create` returns that same listener for every call.
 */
package androidx.media3.common

import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import okhttp3.Call
import okhttp3.EventListener

internal class IntentCompletionAdapter(private val target: Any, ) : SimpleBasePlayer.PositionSupplier,
  OnCompleteListener<Any>,
  EventListener.Factory {

  override fun create(call: Call): EventListener {
    return target as EventListener
  }

  override fun get(): Long {
    return (target as Player).contentPosition
  }

  /**
   * The task itself is ignored; only the intent is passed on, whatever the outcome.
   */
  override fun onComplete(task: Task<Any>) {
    com.google.firebase.messaging.h0.a(
      target as Intent,
    )
  }
}
