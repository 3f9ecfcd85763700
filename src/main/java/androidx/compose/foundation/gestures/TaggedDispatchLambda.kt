/*
 * Bundles five unrelated actions behind one function type, selected by tag, using two captured
 * values and the invoke argument as inputs. Tags 0 to 2 act on the argument directly: tag 0 is a
 * 2D drag step, and tags 1 and 2 are writes through a SQLite connection. Tag 3 starts a view
 * model, attaches a lifecycle observer and returns a disposal result built from both. Any other
 * tag delegates to the player view model's buy action and returns its result.
 */
package androidx.compose.foundation.gestures

import androidx.lifecycle.Lifecycle
import androidx.sqlite.SQLiteConnection
import androidx.work.Data
import ru.calvovel.android.core.db.room.operator.subscriptions.OperatorSubscriptionsDao_Impl
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.feature.pdfreader.presentation.PdfReaderReadReportViewModel
import ru.calvovel.android.feature.pdfreader.ui.PdfReaderScreenReadReportEffectLambdaInlinedOnDisposeClosure7x0x1
import ru.calvovel.android.feature.pdfreader.ui.ReadReportLifecycleObserver
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel

class TaggedDispatchLambda(
    @JvmField val tag: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        if (tag == 0) {
            val scope = first as Drag2DScope
            val node = second as Draggable2DNode
            val delta = (argument as DragEvent.DragDelta).delta
            // Reversed dragging negates both axes of the delta
            scope.dragBy(if (node.isReverseDirection()) -delta else delta)
            return Unit
        }
        if (tag == 1) {
            val data = first as Data
            val id = second as String
            // Stores the serialized data as the output of the work row with the given id; step
            // runs the update once, and finally closes the statement even if binding throws.
            val statement = (argument as SQLiteConnection).prepare("UPDATE workspec SET output=? WHERE id=?")
            try {
                statement.bindBlob(1, Data.toByteArrayInternalV1(data))
                statement.bindText(2, id)
                statement.step()
            } finally {
                statement.close()
            }
            return Unit
        }
        if (tag == 2) {
            val dao = first as OperatorSubscriptionsDao_Impl
            val list = second as List<ru.calvovel.android.core.models.room.OperatorSubscriptionEntity>
            dao.entityInsertAdapter.insert(argument as SQLiteConnection, list)
            return Unit
        }
        if (tag == 3) {
            val model = first as PdfReaderReadReportViewModel
            val lifecycle = second as Lifecycle
            model.onStart()
            val observer = ReadReportLifecycleObserver(model)
            lifecycle.addObserver(observer)
            // Hands the lifecycle and the new observer to the returned disposal result.
            return PdfReaderScreenReadReportEffectLambdaInlinedOnDisposeClosure7x0x1(lifecycle, observer)
        }
        // Reached for every tag above 3; the argument must be the book the action applies to.
        return (first as PlayerXControlsViewModel).buyAction(
            second as PriceButtonConfig.ActionType,
            argument as DetailedBookDomain
        )
    }
}

/** The node's reverseDirection flag (private in Draggable2DNode). */
private fun Draggable2DNode.isReverseDirection(): Boolean =
    Draggable2DNode::class.java.getDeclaredField("reverseDirection")
        .apply { isAccessible = true }
        .getBoolean(this)
