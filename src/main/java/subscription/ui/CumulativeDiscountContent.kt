/*
 * Lays out the cumulative discount block inside a ColumnScope by building two column layout nodes
 * by hand. The outer column holds a description, a 20 dp spacer and an inner column with every
 * discount item, separated by 8 dp spacers. When showHint is set, it also holds another 20 dp
 * spacer and an orange accent hint. isBelverex picks which description and hint strings are read.
 * Every node start is matched by an endNode, the inner one before the hint and the outer one last,
 * and every replace group by an endReplaceGroup, so the order of these calls must be kept when
 * editing.
 */
package subscription.ui

import androidx.compose.animation.ComposeNodeSetup
import androidx.compose.animation.CompositeKeyHashSetup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.text.selection.SpacerGroups
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer_ziNgDLE
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.common.R
import ru.calvovel.android.subscription.common.presentation.compose.view.renderDiscountItem
import ru.calvovel.android.subscription.common.presentation.model.CumulativeDiscountUiModel

/**
 * Cumulative discount block: description, discount items and an optional hint.
 */
class CumulativeDiscountContent(
    @JvmField val isBelverex: Boolean,
    @JvmField val showHint: Boolean,
    @JvmField val discount: CumulativeDiscountUiModel
) : Function3<@ParameterName(name = "\$this\$SubscriptionManagementBlock") ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    111893398, changed, -1,
                    "ru.calvovel.android.subscription.common.presentation.compose.view.CumulativeDiscountView.<anonymous> (CumulativeDiscountView.kt:49)"
                )
            }
            val modifier = Modifier
            val arrangement = Arrangement
            val alignment = Alignment
            // Outer column node
            val columnPolicy = columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
            // The composite key hash is captured before the node starts so it can be stored on the
            // node below and compared on later passes.
            val columnKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = materializeModifier(composer, modifier)
            val node = ComposeUiNode
            val columnConstructor = node.Constructor
            // Fails through invalidApplier when no applier is attached, since the node could not
            // be inserted anywhere.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new layout node is created; on recomposition the existing
            // node at this position is reused.
            if (composer.inserting) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            val columnComposer = Updater.`constructor-impl`(composer)
            val setColumnKeyHash = ComposeNodeSetup.applyPolicyAndLocals(
                node, columnComposer, columnPolicy, columnComposer, columnLocals
            )
            // The key hash is written only when the node is new or the value remembered for it
            // differs, so unchanged passes do no extra work.
            if (columnComposer.inserting || columnComposer.rememberedValue() != columnKeyHash) {
                CompositeKeyHashSetup.applyKeyHash(columnKeyHash, columnComposer, columnKeyHash, setColumnKeyHash)
            }
            // The plain Modifier materialized above is set last, after the policy and locals.
            Updater.`set-impl`(columnComposer, columnModifier, node.SetModifier)
            val columnScope = ColumnScopeInstance
            // Uses the belverex description string when isBelverex is true and the subscription
            // string otherwise.
            val text = stringResource(
                if (isBelverex)
                    R.string.belverex_management_cumulative_discount_body
                else R.string.subscription_management_cumulative_discount_body,
                composer, 0
            )
            val bodyM = LitresTextStyles.BodyM
            Text_Nvy7gAk(
                text, null,
                MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).contentPrimary,
                null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyM, composer, 0, 0, 131066
            )
            // The same 20 dp gap is reused after the inner column when the hint is shown.
            val spacing = 20f
            LitresSpacer_ziNgDLE(columnScope, Dp(spacing), composer, 54)
            // Inner column node with the discount items
            val itemsPolicy = columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
            val itemsKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val itemsLocals = composer.currentCompositionLocalMap
            val itemsModifier = materializeModifier(composer, modifier)
            val itemsConstructor = node.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(itemsConstructor)
            } else {
                composer.useNode()
            }
            val itemsComposer = Updater.`constructor-impl`(composer)
            val setItemsKeyHash = ComposeNodeSetup.applyPolicyAndLocals(
                node, itemsComposer, itemsPolicy, itemsComposer, itemsLocals
            )
            if (itemsComposer.inserting || itemsComposer.rememberedValue() != itemsKeyHash) {
                CompositeKeyHashSetup.applyKeyHash(itemsKeyHash, itemsComposer, itemsKeyHash, setItemsKeyHash)
            }
            Updater.`set-impl`(itemsComposer, itemsModifier, node.SetModifier)
            val items = discount.items
            // One replace group wraps the whole loop so the number of items can change between
            // passes.
            composer.startReplaceGroup(-1872759220)
            // With three items the spacer follows indices 0 and 1 only, giving two gaps; a single
            // item or an empty list adds no spacer.
            items.forEachIndexed { index, item ->
                item.renderDiscountItem(composer, 0)
                // Each iteration opens its own group; the spacer branch closes its group after the
                // spacer, and the last item opens and closes an empty
                // group.
                if (index < items.lastIndex) {
                    composer.startReplaceGroup(851736333)
                    SpacerGroups.spacer(8, columnScope, composer, 54)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(631082695)
                    composer.endReplaceGroup()
                }
            }
            composer.endReplaceGroup()
            // Closes the inner items column; the hint below belongs to the outer column.
            composer.endNode()
            // Both branches open a replace group under different keys and share the
            // endReplaceGroup after them, so toggling showHint replaces the hint slots.
            if (showHint) {
                composer.startReplaceGroup(-1293092789)
                LitresSpacer_ziNgDLE(columnScope, Dp(spacing), composer, 54)
                val hint = stringResource(
                    if (isBelverex)
                        R.string.belverex_management_cumulative_discount_hint
                    else R.string.subscription_management_cumulative_discount_hint,
                    composer, 0
                )
                val hintStyle = LitresTextStyles.BodyM
                // The hint uses the theme's accent orange colour with the BodyM style, unlike the
                // primary-coloured description.
                Text_Nvy7gAk(
                    hint, null,
                    MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).accentOrangeContent,
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    hintStyle, composer, 0, 0, 131066
                )
            } else {
                // An empty group stands for the no-hint case and is closed by the shared
                // endReplaceGroup.
                composer.startReplaceGroup(-1296128650)
            }
            composer.endReplaceGroup()
            // Closes the outer column node opened at the start.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
