package androidx.media3.exoplayer

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

// The same int serves as the repeat mode for listeners and as the base bottom padding for insets.
public class BottomPaddingInsetsListener(@JvmField val repeatMode: Int) :
    ListenerSet.Event<Any>, OnApplyWindowInsetsListener {
  override fun invoke(listener: Any): Unit =
      (listener as Player.Listener).onRepeatModeChanged(repeatMode)

  override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // Covers both system bars and the keyboard, so content is padded above whichever is taller at
    // the bottom.
    val bottom = insets.getInsets((WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())).bottom
    // Padding is base plus inset, e.g. base 16 with a 48 px navigation bar gives 64; using the
    // base keeps repeated inset passes from piling up.
    v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, repeatMode + bottom)
    // Insets are passed on unchanged so other listeners still see them.
    return insets
  }
}
