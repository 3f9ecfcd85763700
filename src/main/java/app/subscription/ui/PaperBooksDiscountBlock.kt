/*
 * Renders a paragraph followed by a small secondary button as column content, calling onClick when
 * the button is pressed. As in the other blocks, the Compose runtime invokes the class as a
 * three-argument function with a column scope, the composer and change flags. invoke either skips
 * the whole group or emits one column node, fills it with the text, a 16 dp gap and the button,
 * then closes the node. onClick is the only state and is passed straight to the button.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.AttrsKt
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButtonKt
import ru.calvovel.android.design.compose.extensions.SpacerKt
import ru.calvovel.android.design.compose.typography.LitresTextStyles

class PaperBooksDiscountBlock(
    @JvmField val onClick: () -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // When the runtime allows skipping, the else branch keeps the earlier output through
        // skipToGroupEnd, and no child is rebuilt.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(-339319275, changed, -1, "ru.calvovel.android.subscription.common.presentation.compose.view.PaperBooksDiscountView.<anonymous> (PaperBooksDiscountView.kt:29)")
            }
            // Emits the column layout node
            val modifierCompanion = Modifier.Companion
            // Top arrangement and start alignment place the text above the button, both against
            // the start edge.
            val policy: MeasurePolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(), composer, 0
            )
            val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.getConstructor()
            // The applier is checked before startReusableNode, so a missing applier is reported
            // before any node is opened.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            // First composition creates the column node and later passes reuse it; the endNode
            // below must close it after the last child.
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
            val columnScope = ColumnScopeInstance
            // The primary content color comes from copying the body style rather than from a
            // separate color argument.
            TextKt.Text_Nvy7gAk(
                stringResource(ru.calvovel.android.strings.R.string.wink_subscription_body_knigolov, composer, 0),
                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                LitresTextStyles.INSTANCE.getBodyM().copy(
                    color = AttrsKt.getContentPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`))
                ),
                composer, 0, 0, 131070
            )
            SpacerKt.LitresSpacer_ziNgDLE(columnScope, 16.dp, composer, 54)
            val text = stringResource(ru.calvovel.android.strings.R.string.subscription_management_paper_books_discount_howtouse_button_text, composer, 0)
            val secondary = ButtonType.Secondary
            val size = ButtonSize.S
            val buttonFlags = (ButtonType.Secondary.`$stable` shl 3) or 0x180
            // Secondary type and small size; onClick is forwarded as stored on this instance,
            // without being remembered.
            LitresButtonKt.LitresButton(null, secondary, size, null, text, null, onClick, null, false, false, composer, buttonFlags, 937)
            composer.endNode()
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
