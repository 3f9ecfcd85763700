/*
 * Forwards events of several unrelated kinds, casting `payload` to the type each callback needs,
 * so an instance only works for the callback that matches its payload. `kind` is read only by
 * `invoke`: 0 takes available commands from a player state, and any other value takes them from
 * another payload type. The insets callback keeps the last computed values in the holder and
 * notifies its listeners only on change.
 */
package androidx.media3.common

import android.util.Log
import android.view.View
import androidx.compose.foundation.lazy.h_2
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.BackgroundThreadStateHandler
import androidx.media3.common.util.ListenerSet
import androidx.media3.decoder.DecoderOutputBuffer
import androidx.media3.exoplayer.r0_2
import androidx.media3.exoplayer.z0_2
import androidx.media3.session.a3_2
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import decoder.OutputBufferHost
import windowinsets.InsetsHolder

/**
 * Adapter that can forward a few types of events to a [Player.Listener].
 */
internal class MixedCallbackAdapter(
  private val payload: Any,
  private val kind: Int,
) : ListenerSet.Event<Any>,
  BackgroundThreadStateHandler.StateChangeListener<Any>,
  DecoderOutputBuffer.Owner<DecoderOutputBuffer>,
  Transformer<Any, Any>,
  OnApplyWindowInsetsListener,
  OnSuccessListener<Any> {

  @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
  override fun apply(input: Any): Any {
    // Only checks that `payload` has this type; the logger itself is not otherwise used.
    payload as EventGDTLogger
    val event = input as SessionEvent
    // The event is encoded as a JSON string and returned as its UTF-8 bytes.
    val json = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
    Log.d("FirebaseSessions", "Session Event Type: " + event.eventType.name)
    return json.toByteArray(Charsets.UTF_8)
  }

  override fun invoke(listener: Any) {
    when (kind) {
      0 -> {
        listener as Player.Listener
        listener.onAvailableCommandsChanged((payload as SimpleBasePlayer.State).availableCommands)
      }
      else -> {
        listener as Player.Listener
        listener.onAvailableCommandsChanged((payload as a3_2).A)
      }
    }
  }

  override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val holder = payload as InsetsHolder
    val listeners = holder.listeners
    // Insets.min works side by side: with a 48 px bottom system bar and 0 px tappable-element
    // bottom, the bottom value is 0.
    val visibleInsets = Insets.min(
      insets.getInsets(WindowInsetsCompat.Type.systemBars()),
      insets.getInsets(WindowInsetsCompat.Type.tappableElement()),
    )
    val allInsets = Insets.min(
      insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()),
      insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.tappableElement()),
    )
    // Listeners are only notified when either inset value changed, newest listener first.
    if (visibleInsets != holder.insets || allInsets != holder.insetsIgnoringVisibility) {
      holder.insets = visibleInsets
      holder.insetsIgnoringVisibility = allInsets
      for (i in listeners.size - 1 downTo 0) {
        listeners[i].onInsetsChanged(visibleInsets, allInsets)
      }
    }
    // The insets are returned unconsumed, so the view and its children still receive them.
    return insets
  }

  override fun onStateChanged(oldState: Any, newState: Any) {
    val player = payload as z0_2
    // Both states must be Int, or the casts throw; only the new value is passed on.
    oldState as Int
    val newValue = newState as Int
    player.C()
    player.t(1, 10, newValue)
    player.t(2, 10, newValue)
    player.l.sendEvent(21, r0_2(newValue))
  }

  override fun onSuccess(result: Any) {
    ((payload as h_2).invoke(result))
  }

  /**
   * The buffer must be the host's own OutputBuffer type, or the cast throws.
   */
  override fun releaseOutputBuffer(outputBuffer: DecoderOutputBuffer) {
    (payload as OutputBufferHost).releaseOutputBuffer(outputBuffer as OutputBufferHost.OutputBuffer)
  }
}
