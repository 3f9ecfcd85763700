/*
 * Emits one box layout node inside a row, giving it the remaining width through the row scope's
 * weight. Its start padding is 12 dp only when b is non-null, and its end padding only when c is
 * non-null. The composer and change value arrive untyped and are cast on entry. The node is then
 * created or reused, its measure policy, composition locals, key hash and modifier are set, and d
 * is composed inside it before the node is closed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp

/** Lays out the text slot of a dropdown menu item in a box, padded beside the icons that are present. */
class DropdownMenuItemTextContent(
    @JvmField val a: RowScope,
    @JvmField val b: ((Composer, Int) -> Unit)?,
    @JvmField val c: ((Composer, Int) -> Unit)?,
    @JvmField val d: (Composer, Int) -> Unit,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        val composer = composerValue as Composer
        val intValue = (changedValue as Number).toInt()
        // Bits 0 and 1 of the change value equal 2 only when no input changed. For example, 2
        // passes false and 3 passes true, letting the composer decide whether the body can be
        // skipped.
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-893579015, intValue, -1,
                        "androidx.compose.material3.DropdownMenuItemContent.<anonymous>.<anonymous>.<anonymous> (Menu.kt:460)")
            }
            val companion = Modifier
            // weight is reachable only through the RowScope a, so the box takes the width the row
            // leaves after its other children.
            val modifier = with(a) { companion.weight(1.0f) }.padding(
                    start = if (b != null) DropdownMenuItemHorizontalPadding else 0.dp,
                    end = if (c != null) DropdownMenuItemHorizontalPadding else 0.dp)
            val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifier1 = composer.materialize(modifier)
            val companion1 = ComposeUiNode.Companion
            val constructor = companion1.Constructor
            // Without an applier the node could not be attached, so invalidApplier stops
            // composition here.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a fresh node is built from the constructor; on recomposition
            // the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The updater writes to the node through the same composer.
            val updater = Updater<ComposeUiNode>(composer)
            val function = companion1.SetCompositeKeyHash
            updater.set(policy, companion1.SetMeasurePolicy); updater.set(currentCompositionLocalMap, companion1.SetResolvedCompositionLocals)
            // The key hash is applied only on insertion or when it differs from the remembered
            // value, so unchanged recompositions skip that write.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash); composer.apply(currentCompositeKeyHash, function)
            }
            updater.set(modifier1, companion1.SetModifier)
            val instance = BoxScopeInstance
            // d is composed as the box's only content with a change value of 0, before endNode
            // closes the node.
            d(composer, 0)
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

// The library's private MenuKt.DropdownMenuItemHorizontalPadding (12 dp).
private val DropdownMenuItemHorizontalPadding = 12.dp
