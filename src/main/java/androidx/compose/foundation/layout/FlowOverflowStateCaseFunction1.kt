/*
 * Runs one of six unrelated bodies chosen by the case number `a`, using the two captured values
 * `b` and `c` and the call argument `o`. The bodies are: store a collapse placeable and its sizes
 * into a `FlowLayoutOverflowState`; rebuild a `LazySaveableStateHolder` from a saved map; set a
 * semantics description and click action; drop the first element equal to `c`; mark a book
 * position row as synced in SQLite; or return a `ReaderState` copy with a new selection. Private
 * helpers at the bottom reach private fields and a private constructor through reflection.
 */
package androidx.compose.foundation.layout

import androidx.collection.IntIntPair
import androidx.compose.material.KeyedObjectAction
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.jvm.internal.Ref
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.readernew.contract.ReaderState
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import app.di.typed

/**
 * Each instance is fixed to one case by `a`, and any value outside 0 to 4 falls to the last
 * branch, so `b` and `c` must already have the types that branch casts them to.
 */
class FlowOverflowStateCaseFunction1(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> {
                val state = b as FlowLayoutOverflowState
                val policy = c as FlowLineMeasurePolicy
                val placeable = o as Placeable?
                var mainAxisSize = 0
                val crossAxisSize: Int
                if (placeable != null) {
                    // These size extensions are scoped to the policy, so the policy decides which
                    // dimension counts as the main axis and which as the cross axis.
                    mainAxisSize = with(policy) { placeable.mainAxisSize() }
                    crossAxisSize = with(policy) { placeable.crossAxisSize() }
                } else {
                    crossAxisSize = 0
                }
                // Both writes go through the reflective setters below rather than public members.
                state.k = IntIntPair(mainAxisSize, crossAxisSize)
                state.i = placeable
                Unit
            }
            1 -> {
                val registry = c.let { b as SaveableStateRegistry }
                val holder = c as SaveableStateHolder
                @Suppress("UNCHECKED_CAST")
                val map = o as Map<String, List<Any?>>
                // The returned value is the restored holder instance, not Unit.
                LazySaveableStateHolder(registry, map, holder)
            }
            2 -> {
                val description = b as String
                val function = c as Function0<*>
                val receiver = o as SemanticsPropertyReceiver
                receiver.contentDescription = description
                receiver.onClick(action = KeyedObjectAction(function, 0).typed())
                Unit
            }
            3 -> {
                // Lets every element through except the first one equal to the captured value
                val ref = b as Ref.BooleanRef
                // The Ref lives outside this call, so the flag persists across calls: with c = 2
                // over [1, 2, 3, 2] the results are true, false, true, true, and a later pass with
                // the same Ref keeps every element.
                if (!ref.element && o == c) {
                    ref.element = true
                    false
                } else {
                    true
                }
            }
            4 -> {
                val positionId = b as String
                val lastUpdate = c as String
                val connection = o as SQLiteConnection
                // The two placeholders are bound by position, 1 for the id and 2 for the
                // timestamp, and a single step runs the update. The `finally` block closes the
                // statement even when a bind or the step throws, and the branch returns Unit
                // however many rows matched.
                val statement: SQLiteStatement = connection.prepare("UPDATE book_position SET synced_with_server = 1 WHERE book_position_id = ? AND last_update = ?")
                try {
                    statement.bindText(1, positionId)
                    statement.bindText(2, lastUpdate)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            else -> {
                val presenter = b as ReaderPresenter
                val info = c as SelectionInfo
                val state = o as ReaderState
                val selection = state.selection
                // Builds a new state instead of changing `o`. It keeps the selection's first three
                // components and sets the presenter's temporary color, true, two zero floats, null
                // and the captured info.
                state.copy(
                    selection = selection.copy(
                        selection.component1(),
                        selection.component2(),
                        selection.component3(),
                        presenter.tmpSelectionColor,
                        true,
                        0.0f,
                        0.0f,
                        null,
                        info
                    )
                )
            }
        }
    }
}

/** FlowLayoutOverflowState's private collapseSize, by reflection. */
private var FlowLayoutOverflowState.k: IntIntPair?
    get() = FlowLayoutOverflowState::class.java.getDeclaredField("collapseSize").apply { isAccessible = true }.get(this) as IntIntPair?
    set(value) {
        // Each get or set looks the field up again and makes it accessible. A missing field name
        // throws `NoSuchFieldException` at the first access.
        FlowLayoutOverflowState::class.java.getDeclaredField("collapseSize").apply { isAccessible = true }.set(this, value)
    }

/** FlowLayoutOverflowState's private collapsePlaceable, by reflection. */
private var FlowLayoutOverflowState.i: Placeable?
    get() = FlowLayoutOverflowState::class.java.getDeclaredField("collapsePlaceable").apply { isAccessible = true }.get(this) as Placeable?
    set(value) {
        // Stores the placeable alongside the size pair that case 0 writes just before it.
        FlowLayoutOverflowState::class.java.getDeclaredField("collapsePlaceable").apply { isAccessible = true }.set(this, value)
    }

/** The library's private LazySaveableStateHolder restored from its saved map (its Saver's restore), by reflection. */
private fun LazySaveableStateHolder(registry: SaveableStateRegistry, map: Map<String, List<Any?>>, holder: SaveableStateHolder): Any =
    Class.forName("androidx.compose.foundation.lazy.layout.LazySaveableStateHolder")
        .getDeclaredConstructor(SaveableStateRegistry::class.java, Map::class.java, SaveableStateHolder::class.java)
        .apply { isAccessible = true }.newInstance(registry, map, holder)
