/*
 * Implements a one-argument function object in which an integer kind picks one of several
 * unrelated bodies to run on the value passed to invoke. Each branch casts that value to its own
 * type, so a mismatch throws ClassCastException. The branches create a TextureView, configure a
 * keyframes spec, delete every authorSubscription row on a given connection, test a modifier
 * element's class by name, read a sync state's player target, or join a filter item. Kinds above 8
 * all reach the last branch.
 */
package androidx.compose.foundation

import android.content.Context
import android.view.TextureView
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextLayoutResult
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.constraints.controllers.ConstraintController
import ru.calvovel.android.book.sync.position.ui.ReaderSyncTextState
import ru.calvovel.android.ui.fragments.booklists.compose.FastFilterUiItem
import textutils.TextJoiner

/**
 * One-argument action; [kind] selects which body runs on the given value.
 */
class ActionFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val context = value as Context
                return TextureView(context)
            }
            1 -> {
                val infiniteRepeatableSpec = value as KeyframesSpec.KeyframesSpecConfig<Float>
                // The whole spec lasts 1800 ms. The keyframe at 0 ms sets 0f, and the easing
                // applies to the segment that starts there. The value reaches 1f at 750 ms, and
                // from then until 1800 ms it moves toward the animation's target value.
                infiniteRepeatableSpec.durationMillis = 1800
                with(infiniteRepeatableSpec) {
                    0f at 0 using FirstLineHeadEasing
                    1f at 750
                }
                return Unit
            }
            2 -> {
                val textLayoutResult = value as TextLayoutResult
                val textStyle = LocalTextStyle
                return Unit
            }
            3 -> {
                val scope = value as Placeable.PlacementScope
                return Unit
            }
            4 -> {
                val controller = value as ConstraintController
                return controller.javaClass.simpleName
            }
            5 -> {
                val connection = value as SQLiteConnection
                // The statement has no WHERE clause, so it removes every row of the table. It is
                // stepped once, which is enough for a DELETE.
                val s = connection.prepare("DELETE FROM authorSubscription")
                try {
                    s.step()
                } finally {
                    // Runs even if step throws, so the prepared statement is always closed.
                    s.close()
                }
                return Unit
            }
            6 -> {
                val element = value as Modifier.Element
                // Compares the exact runtime class name as a string, so subclasses do not match,
                // and the class needs no import here.
                return element.javaClass.name == "androidx.compose.animation.SizeAnimationModifierElement"
            }
            7 -> {
                val state = value as ReaderSyncTextState
                return state.goToPlayerState
            }
            8 -> {
                // The argument is only cast, so a non-Boolean value throws ClassCastException.
                value as Boolean
                return Unit
            }
            else -> {
                // Reached by any kind above 8; it passes the item's queryName, a colon separator
                // and its value, in that order.
                val item = value as FastFilterUiItem
                return TextJoiner.join(item.queryName, ":", item.value)
            }
        }
    }
}

/** Private copy of the library's private material ProgressIndicator FirstLineHeadEasing. */
private val FirstLineHeadEasing = CubicBezierEasing(0.2f, 0f, 0.8f, 1f)
