/*
 * Composes the content of a backdrop scaffold as a callable composable that takes a Composer and
 * change flags. When expanded is true, it emits one layout node with a top-aligned, start-aligned
 * column policy and calls backLayer, then frontLayer, inside that node. Otherwise it passes both
 * layers and the drag state's target value to backLayerTransition, which reaches a private library
 * function by reflection. Each branch has its own replace group, so when expanded flips, the
 * composer swaps groups instead of reusing the other branch's slots.
 */
package androidx.compose.material

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.di.callComposableValue

// Places back and front layers in a column when expanded, otherwise runs the back layer transition.
class BackdropScaffoldContent2(
    @JvmField val expanded: Boolean,
    @JvmField val backdropState: BackdropScaffoldState,
    @JvmField val backLayer: Function2<Composer, Int, Unit>,
    @JvmField val frontLayer: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bits 0-1 of changed equal 2 when the caller reports its inputs unchanged. Only in that
        // case may the composer skip this body and jump to the end of the group below.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(998762775, changed, -1, "androidx.compose.material.BackdropScaffold.<anonymous> (BackdropScaffold.kt:373)")
            }
            val expanded = this.expanded
            val backLayer = this.backLayer
            val frontLayer = this.frontLayer
            if (expanded) {
                // This key differs from the key in the else branch, which keeps the slots of the
                // expanded column apart from those of the transition.
                composer.startReplaceGroup(-1391557043)
                val modifier = Modifier.Companion
                val columnMeasurePolicy = callComposableValue(composer, 0) { columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start) }
                val currentCompositeKeyHash = composer.compoundKeyHash
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val materializeModifier = composer.materialize(modifier)
                val constructor = ComposeUiNode.Companion.Constructor
                // A null applier means the node could not be attached, so invalidApplier is
                // reached before any node is started.
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a new ComposeUiNode is built from the constructor; on
                // recomposition the node already in this slot is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater<ComposeUiNode>(composer)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                updater.set(columnMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy); updater.set(currentCompositionLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                // The key hash is written to the node only when the node is new or the hash
                // differs from the remembered one, which avoids a node update on every
                // recomposition.
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    composer.updateRememberedValue(currentCompositeKeyHash); composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
                }
                updater.set(materializeModifier, ComposeUiNode.Companion.SetModifier)
                val columnScopeInstance = ColumnScopeInstance
                // The back layer is emitted before the front layer, so the column measures it
                // first and places it at the top.
                backLayer.invoke(composer, 0)
                frontLayer.invoke(composer, 0)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1391423619)
                // The target value, not the current one, is passed, so the transition follows
                // where the anchored drag state is heading.
                backLayerTransition(backdropState.anchoredDraggableState.targetValue, backLayer, frontLayer, composer, 0)
                composer.endReplaceGroup()
            }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }

}

// The library's private BackdropScaffold BackLayerTransition composable, called through its file class.
private fun backLayerTransition(target: BackdropValue, backLayer: Function2<Composer, Int, Unit>, frontLayer: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
    // The method is looked up by name and exact parameter types on every call. A null receiver
    // works because a Kotlin top-level function compiles to a static method. Exceptions thrown
    // inside it arrive wrapped in InvocationTargetException.
    Class.forName("androidx.compose.material.BackdropScaffoldKt").getDeclaredMethod(
        "BackLayerTransition", BackdropValue::class.java, Function2::class.java, Function2::class.java,
        Composer::class.java, Int::class.javaPrimitiveType,
    ).apply { isAccessible = true }.invoke(null, target, backLayer, frontLayer, composer, changed)
}
