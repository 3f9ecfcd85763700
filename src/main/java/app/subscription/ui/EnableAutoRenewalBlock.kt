/*
 * Renders a prompt to turn on auto-renewal as column content: a short gap, a body paragraph, a
 * wider gap and a small primary button. The class is a three-argument function taking a column
 * scope, the composer and change flags, so a caller can pass an instance wherever column content
 * is expected and the Compose runtime invokes it. On each call, invoke either emits one column
 * node filled with those children or, when the runtime allows skipping, jumps past the whole
 * group. Both fields are read only inside invoke and go straight to the button.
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

/**
 * The fields are immutable, so showing a different enabled state or callback takes a new instance;
 * the block holds no other state.
 */
class EnableAutoRenewalBlock(
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the runtime allows skipping, the else branch calls skipToGroupEnd, which keeps the
        // previously emitted column and its children as they were.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Trace events are recorded only while a trace is being captured, and this
            // traceEventStart pairs with the traceEventEnd after endNode.
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -658028066,
                    changed,
                    -1,
                    "ru.calvovel.android.subscription.common.presentation.compose.view.EnableAutoRenewalView.<anonymous> (EnableAutoRenewalView.kt:27)"
                )
            }
            // Emits the column layout node
            val modifierCompanion = Modifier.Companion
            // Children stack from the top and align to the start edge, so the spacers, text and
            // button appear in call order, flush left.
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
            // This must be matched by the endNode below, and every child emitted in between
            // belongs to this column; first composition creates the node, later passes reuse it.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The measure policy, composition locals, modifier and key hash are applied to the
            // node before any child is emitted.
            val nodeComposer = Updater.constructor_impl(composer)
            androidx.compose.animation.MeasurePolicyAndLocalsSetter.c(nodeCompanion, nodeComposer, policy, nodeComposer, localMap)
            Updater.set_impl_2(
                nodeComposer, modifier,
                androidx.compose.animation.CompositeKeyHashUpdater.f(nodeCompanion, nodeComposer, keyHash, nodeComposer)
            )
            val columnScope = ColumnScopeInstance
            // 2 dp above the body text here, and 16 dp between the text and the button below.
            SpacerKt.LitresSpacer_ziNgDLE(columnScope, 2.dp, composer, 54)
            TextKt.Text_Nvy7gAk(
                stringResource(ru.calvovel.android.strings.R.string.subscription_management_enable_autorenewal_body, composer, 0),
                null,
                AttrsKt.getContentPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`)),
                null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                LitresTextStyles.INSTANCE.getBodyM(), composer, 0, 0, 131066
            )
            SpacerKt.LitresSpacer_ziNgDLE(columnScope, 16.dp, composer, 54)
            val primary = ButtonType.Primary(false)
            val size = ButtonSize.S
            val text = stringResource(ru.calvovel.android.strings.R.string.subscription_management_enable_autorenewal_enable_button_text, composer, 0)
            val buttonFlags = (ButtonType.Primary.`$stable` shl 3) or 0x180
            LitresButtonKt.LitresButton(
                null,
                primary,
                size,
                null,
                text,
                null,
                onClick,
                null,
                enabled,
                false,
                composer,
                buttonFlags,
                681
            )
            composer.endNode()
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
