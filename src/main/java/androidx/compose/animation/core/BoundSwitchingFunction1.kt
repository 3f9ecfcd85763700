/*
 * Dispatches on selector among three one-argument bodies, each casting both captured values and
 * the call argument to fixed types, so a selector paired with the wrong values fails with
 * ClassCastException.
 */
package androidx.compose.animation.core

import androidx.compose.ui.unit.dp
import androidx.compose.runtime.DisposableEffectScope
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.db.room.artfiles.ArtFilesRevisionDao_Impl
import ru.calvovel.android.core.models.artfiles.ArtFilesRevisionEntity

/**
 * Single-argument lambdas with two captured values; [selector] picks the body to run.
 */
class BoundSwitchingFunction1(val selector: Int, val target: Any?, val argument: Any?) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        return when (selector) {
            0 -> {
                val parentTransition = target as Transition<*>
                val childTransition = argument as Transition<*>
                val effectScope = p0 as DisposableEffectScope
                val debugDurationScale = AnimationDebugDurationScale
                parentTransition.addTransition(childTransition)
                // Returning the onDispose result makes this body fit a DisposableEffect: the child
                // stays registered with the parent until the effect leaves composition, then is
                // removed.
                effectScope.onDispose { parentTransition.removeTransition(childTransition) }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val function = target as Function2<Long?, Long?, Any?>
                val boundValue = argument as Long?
                val newValue = p0 as Long?
                val inputOffset = 8.dp // DateRangeInput's (private) TextFieldSpacing
                // The incoming value goes first and the captured bound second, the reverse of
                // their capture order.
                function.invoke(newValue, boundValue)
                Unit
            }
            else -> {
                val dao = target as ArtFilesRevisionDao_Impl
                val entity = argument as ArtFilesRevisionEntity
                val connection = p0 as SQLiteConnection
                val companion = ArtFilesRevisionDao_Impl.Companion
                // Every selector other than 0 or 1 reaches this insert.
                dao.insertRevision(connection, entity)
                Unit
            }
        }
    }

}
