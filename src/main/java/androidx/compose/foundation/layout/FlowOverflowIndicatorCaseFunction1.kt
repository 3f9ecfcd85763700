package androidx.compose.foundation.layout

import androidx.compose.material3.SheetState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.datastore.core.DataStoreImpl
import androidx.navigation3.runtime.EntryProviderScope

import kotlinx.serialization.protobuf.schema.ProtoBufSchemaGenerator

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.shelves.ShelfEventsListener
import ru.calvovel.android.subsciption.unfreeze.navigation.unfreezeSubscriptionNavGraph

class FlowOverflowIndicatorCaseFunction1(
    val target: Any?,
    val caseId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(param0: Any?): Any? {
        when (caseId) {
            0 -> {
                val value = target as Function3<Any?, Any?, Any?, Unit>
                return composableLambdaInstance(
                    1829455235,
                    true,
                    overflowIndicatorBody(param0 as FlowLayoutOverflowState, value),
                )
            }
            1 -> {
                val sheetState = target as SheetState
                val graphicsLayerScope = param0 as GraphicsLayerScope
                // How far the sheet has been pulled past its minimum anchor, or zero when it is at
                // or below it.
                var offset = sheetState.anchoredDraggableState.offset
                val minAnchor = sheetState.anchoredDraggableState.anchors.minAnchor()
                if (offset < minAnchor) {
                    offset = minAnchor - offset
                } else {
                    offset = 0.0F
                }
                // Stretches the layer downward by the overscroll amount. With a height of 400 and
                // an overshoot of 100, the result is 1/((400+100)/400) = 0.8.
                graphicsLayerScope.scaleY = if (offset > 0.0F) {
                    1 /
                            ((Float.fromBits(graphicsLayerScope.size.packedValue.toInt()) + offset) / Float.fromBits(
                                graphicsLayerScope.size.packedValue.toInt()))
                } else {
                    1.0F
                }
                // Scaling is anchored at the top centre, so the sheet's top edge stays fixed.
                graphicsLayerScope.transformOrigin = TransformOrigin(0.5F, 0.0F)
                return Unit
            }
            2 -> {
                // DataStoreImpl's write-actor completion (closes the storage connection; private to the library).
                return DataStoreImpl::class.java.getDeclaredMethod("writeActor\$lambda\$0", DataStoreImpl::class.java, Throwable::class.java)
                    .apply { isAccessible = true }.invoke(null, target as DataStoreImpl<*>, param0 as Throwable?)
            }
            3 -> {
                (param0 as EntryProviderScope<androidx.navigation3.runtime.NavKey>).unfreezeSubscriptionNavGraph(target as ComposeFeatureNavigator)
                return Unit
            }
            4 -> {
                (param0 as ShelfEventsListener).onShelfModified(target as BookShelf)
                return Unit
            }
            else -> {
                // Returns the annotations of the element at the given index of the wrapped
                // descriptor; an index out of range fails in the descriptor.
                val holder = target as androidx.compose.foundation.lazy.grid.NotNullSerialDescriptor
                val tmp = ProtoBufSchemaGenerator
                return holder.original.getElementAnnotations(param0 as Int)
            }
        }
    }
}

/** Body of the library's overflow-indicator composable: runs [content] in a ContextualFlowColumnOverflowScopeImpl of [state]. */
@Suppress("UNCHECKED_CAST")
private fun overflowIndicatorBody(state: FlowLayoutOverflowState, content: Function3<*, *, *, *>): (androidx.compose.runtime.Composer, Int) -> Unit =
    { composer, changed ->
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            (content as Function3<Any?, androidx.compose.runtime.Composer, Int, Unit>).invoke(ContextualFlowColumnOverflowScopeImpl(state), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
