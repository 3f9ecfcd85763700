/*
 * Emits one layout node inside a column for a dialog's text slot and composes the given content
 * inside it. When invoke runs, the composer either skips the whole group or builds the node in a
 * fixed order. That order is: start a reusable node, create or reuse it, set its measure policy,
 * composition locals, key hash and modifier, compose the content, then end the node. The captured
 * column scope is needed because weight and align exist only on ColumnScope, so the parent must be
 * a Column.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

class AlertDialogSlotContent(
    val columnScope: ColumnScope,
    val content: Function2<Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Whether the body runs is decided by shouldExecute from two facts: whether the low two
        // bits of changed differ from 2, and the lowest bit of changed.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    705583346,
                    changed,
                    -1,
                    "androidx.compose.material3.AlertDialogContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertDialog.kt:349)"
                )
            }
            // weight(1f, false) lets the slot take up to its share of the column's leftover height
            // without being forced to fill it. Because padding comes after weight in the chain,
            // the bottom padding sits inside that weighted area.
            val modifier = with(columnScope) { Modifier.weight(1.0f, false) }.padding(AlertDialogTextPadding)
            val alignedModifier = with(columnScope) { modifier.align(Alignment.Start) }
            // TopStart with no propagation of minimum constraints puts the content at the
            // top-start corner and lets it be smaller than the node.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(alignedModifier)
            val constructor = ComposeUiNode.Constructor
            // Creating or updating a node needs an applier, so that check runs before any node
            // work starts.
            if (composer.applier == null) {
                invalidApplier()
            }
            // Box layout node holding the slot content
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            Updater<ComposeUiNode>(composer).set(
                measurePolicy,
                ComposeUiNode.SetMeasurePolicy,
            )
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is written only on first insertion or when it differs from the
            // remembered value, so recompositions with the same hash skip this node update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // Content is composed after every node property is set and before endNode, so the
            // nodes it emits become children of this one.
            content(composer, 0)
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the previously composed node and its content unchanged.
            composer.skipToGroupEnd()
        }
    }
}

// The library's private AlertDialogKt.TextPadding (24 dp below the text slot).
private val AlertDialogTextPadding = PaddingValues(bottom = 24.dp)
