/*
 * Renders one entry of the subscription management block as flow-row content: a title block built
 * from title and value, a 6 dp spacer, then a row into which the caller's content is composed. The
 * Compose runtime invokes it with a flow-row scope, the composer and change flags. content is
 * itself a three-argument function, invoked with a row scope inside the emitted row node. Unlike
 * the column blocks, it checks whether the scope changed before deciding whether to skip.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.SpacerKt
import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionManagementBlockKt

/**
 * content receives the row scope and the composer, so anything it emits becomes a child of the row
 * node opened in invoke.
 */
class SubscriptionBlockRow(
    @JvmField val title: String,
    @JvmField val value: Long,
    @JvmField val content: Function3<RowScope, Composer, Int, Unit>
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: FlowRowScope,
        composer: Composer,
        changed: Int
    ) {
        // dirty starts from the caller's flags; when they leave the scope's state open,
        // composer.changed compares the scope with the previous one and records the result, so a
        // different scope makes the body run.
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // If the flags allow skipping, skipToGroupEnd keeps the previous title, spacer and row.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(-1508769881, dirty, -1, "ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionManagementBlock.<anonymous>.<anonymous>.<anonymous> (SubscriptionManagementBlock.kt:51)")
            }
            SubscriptionManagementBlockKt.managementTitleBlock(title, value, composer, 0)
            // The spacer gets the flow-row scope together with the scope bits of dirty, passing on
            // what was learned about the scope.
            SpacerKt.LitresSpacer_ziNgDLE_3(scope, 6.dp, composer, (dirty and 0xe) or 0x30)
            // Emits the row layout node for the content
            val modifierCompanion = Modifier.Companion
            val policy: MeasurePolicy = RowKt.rowMeasurePolicy(
                Arrangement.INSTANCE.getStart(),
                Alignment.Companion.getTop(), composer, 0
            )
            val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            // The row node is created on first composition and reused afterward; content runs
            // while it is open, and endNode closes it.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val nodeComposer = Updater.constructor_impl(composer)
            androidx.compose.animation.MeasurePolicyAndLocalsSetter.c(nodeCompanion, nodeComposer, policy, nodeComposer, localMap)
            Updater.set_impl_2(
                nodeComposer, modifier,
                androidx.compose.animation.CompositeKeyHashUpdater.f(nodeCompanion, nodeComposer, keyHash, nodeComposer)
            )
            val rowScope = RowScopeInstance
            content.invoke(rowScope, composer, 6)
            composer.endNode()
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
