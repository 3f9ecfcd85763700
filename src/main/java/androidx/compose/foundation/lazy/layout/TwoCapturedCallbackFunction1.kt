/*
 * Picks one of two actions on each call, chosen by a. Branch 0 sets a graphics layer's alpha from
 * an animation's current value and then invokes c on the captured item animation. Any other value
 * of a inserts an auto-bookmark entity through the DAO's insert adapter on the SQLite connection
 * passed as p1. Both branches return Unit.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.db.room.bookmark.audio.AudioSerialAutoBookmarkDao_Impl
import ru.calvovel.android.core.models.bookmark.audio.AudioSerialAutoBookmarkEntity

/** Single-argument callback whose behaviour is selected by [a]; [b] and [c] are captured values. */
class TwoCapturedCallbackFunction1(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                val layer = b as GraphicsLayer
                val placementAnimation = c as LazyLayoutItemAnimation
                // The animatable's value is read as a Number and converted to Float, so it must be
                // numeric or the cast fails.
                layer.alpha = ((p1 as Animatable<*, *>).value as Number).toFloat()
                placementAnimation.c.invoke()
                Unit
            }

            else -> {
                val audioSerialAutoBookmarkDao_Impl = b as AudioSerialAutoBookmarkDao_Impl
                val autoBookmarkEntity = c as AudioSerialAutoBookmarkEntity
                val connection = p1 as SQLiteConnection
                // The insert uses the connection passed as p1 rather than obtaining one itself.
                audioSerialAutoBookmarkDao_Impl.__insertAdapterOfAudioSerialAutoBookmarkEntity.insert(connection, autoBookmarkEntity)
                Unit
            }
        }
    }
}
