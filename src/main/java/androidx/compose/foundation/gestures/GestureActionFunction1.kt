/*
 * Runs one of five single-argument callbacks, picked by kind, using the two captured values in
 * first and second. Kind 0 is one anchored-drag step that returns the consumed offset. Kind 1
 * places a child at padding offsets. Kind 2 builds a text-field dispose closure. Kind 3 cancels a
 * job and forwards constraint state to a channel. Kind 4 binds ids into a SQL statement and runs
 * it. Any other kind fills a lazy list with filter chips.
 */
package androidx.compose.foundation.gestures

import app.di.typed
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.j
import androidx.compose.foundation.layout.DpPaddingNode
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.TextFieldPressGestureFilterTapPressTextFieldModifierLambdaInlinedOnDisposeClosure0x1x0x1
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListFiltersFastFiltersRowLambdaInlinedItemsDefaultClosure0x0x1
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListFiltersFastFiltersRowLambdaInlinedItemsDefaultClosure0x0x2
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListFiltersFastFiltersRowLambdaInlinedItemsDefaultClosure0x0x3
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListFiltersFastFiltersRowLambdaInlinedItemsDefaultClosure0x0x4

/**
 * The types of first and second, and of the invoke argument, must match what the chosen kind casts
 * them to, or invoke throws ClassCastException.
 */
class GestureActionFunction1(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val node = this.first as AnchoredDraggableNode
                val dragScope = this.second as AnchoredDragScope
                val offset: Offset = p1 as Offset
                val state = node.J
                // Offset packs the float bits of x in the upper 32 bits and of y in the lower 32
                // bits, so the mask or shift picks one axis and Float.fromBits turns it back into
                // a Float.
                val packedOffset: Long = offset.unbox_impl()
                // Take the y component for a vertical orientation, otherwise the x component.
                val newOffset: Float = state.newOffsetForDelta(
                    Float.fromBits(
                        (if (node.K == Orientation.Vertical) packedOffset and 0xffffffffL else packedOffset shr 32).toInt()
                    )
                )
                // The consumed amount is measured against requireOffset before dragTo runs,
                // because dragTo moves the state's offset to newOffset and would leave a zero
                // difference.
                val consumed: Long = AnchoredDraggableNode.l(node, newOffset - node.J.requireOffset())
                dragScope.dragTo(newOffset)
                return Offset.box_impl(consumed)
            }
            1 -> {
                val layoutNode = this.first as DpPaddingNode
                val placeable = this.second as Placeable
                val scope = p1 as Placeable.PlacementScope
                with(scope) {
                    // When s is set, placeRelative mirrors the x position under right-to-left
                    // layout; otherwise place uses the position as given.
                    if (layoutNode.s) {
                        // o and p are rounded to whole pixels with the placement scope's density
                        // before placing.
                        placeable.placeRelative(scope.roundToPx_0680j_4(layoutNode.o), scope.roundToPx_0680j_4(layoutNode.p))
                    } else {
                        placeable.place(scope.roundToPx_0680j_4(layoutNode.o), scope.roundToPx_0680j_4(layoutNode.p))
                    }
                }

                return Unit
            }
            2 -> {
                // Only builds and returns the closure; nothing touches the state or interaction
                // source until the caller invokes it.
                return TextFieldPressGestureFilterTapPressTextFieldModifierLambdaInlinedOnDisposeClosure0x1x0x1(
                    this.first as MutableState<Boolean>,
                    this.second as MutableInteractionSource
                )
            }
            3 -> {
                val job = this.first as Job
                val channel: SendChannel<ConstraintsState> = this.second as ProducerScope<ConstraintsState>
                val state = p1 as ConstraintsState
                // The job is cancelled before the send. trySend does not suspend and its result is
                // ignored, so a state is dropped if the channel cannot take it.
                job.cancel()
                channel.trySend_JP2dKIU(state)
                return Unit
            }
            4 -> {
                val sql = this.first as String
                val ids = this.second as List<*>
                val conn: SQLiteConnection = p1 as SQLiteConnection
                // SQLite parameter indices start at 1, so the n-th id in the list binds to
                // placeholder n.
                var i = 1
                val stmt: SQLiteStatement = conn.prepare(sql)
                try {
                    for (id in ids) {
                        // Each id must be a Number; Int and Long values are both widened to a Long
                        // binding.
                        stmt.bindLong(i, (id as Number).toLong())
                        ++i
                    }
                    // step runs the statement once after all binds, and the finally block closes
                    // it even when a bind or step throws.
                    stmt.step()
                } finally {
                    stmt.close()
                }

                return Unit
            }
            else -> {
                val filters = this.first as List<*>
                val onClick = this.second as Function1<*, *>
                val scope: LazyListScope = p1 as LazyListScope
                val keyFunction = j(9)
                val contentTypeFunction = BooksListFiltersFastFiltersRowLambdaInlinedItemsDefaultClosure0x0x1
                // The item count is filters.size; the key, content-type and content lambdas all
                // index into the same filters list, and the content also gets onClick.
                scope.items(
                    filters.size,
                    BooksListFiltersFastFiltersRowLambdaInlinedItemsDefaultClosure0x0x2(keyFunction, filters).typed(),
                    BooksListFiltersFastFiltersRowLambdaInlinedItemsDefaultClosure0x0x3(contentTypeFunction, filters),
                    composableLambdaInstance(802480018, true, BooksListFiltersFastFiltersRowLambdaInlinedItemsDefaultClosure0x0x4(filters, onClick)).typed()
                )
                return Unit
            }
        }
    }
}
