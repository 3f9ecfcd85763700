package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/**
 * Shared layout-node setup of the inlined Layout/Box/Column/Row code: sets the node's measure policy and its
 * resolved composition locals (the first two `Updater.set` calls of `Layout`).
 */
internal object MeasurePolicyAndLocalsSetter {
    @JvmStatic
    fun c(
        companion: ComposeUiNode.Companion,
        composer: Composer,
        measurePolicy: MeasurePolicy,
        localsComposer: Composer,
        localMap: CompositionLocalMap,
    ) {
        Updater<ComposeUiNode>(composer).set(measurePolicy, companion.SetMeasurePolicy)
        Updater<ComposeUiNode>(localsComposer).set(localMap, companion.SetResolvedCompositionLocals)
    }
}
