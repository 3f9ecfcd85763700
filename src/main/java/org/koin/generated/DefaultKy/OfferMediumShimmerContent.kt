/*
 * Lays out placeholder blocks for an offer card inside a column scope: a full-size box holds a
 * row, whose left part (weight 1.53) is a padded column with an inner column of two coloured bar
 * Containers separated by spacers, and whose right part (weight 1) is a Container sized by image
 * dimensions. The class is a three-argument function called with a ColumnScope, the Composer and
 * change flags. Every layout node repeats one sequence: get the measure policy and locals,
 * materialize the modifier, start a reusable node, then create or reuse it, set its key and set
 * its modifier. Nodes nest, so each must later be closed with endNode in reverse order.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.MultiInterfaceSupplier
import androidx.compose.material.MergedInterfaceCallbacks
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/**
 * Captures the caller's modifier, colour and change flags, and reuses them on every invocation;
 * the modifier and colour go only to the two left bars.
 */
class OfferMediumShimmerContent(
    private val modifier: Modifier,
    private val color: Long,
    private val changedFlags: Int
) : Lambda<Unit>(3),
    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        flags: Int
    ) {
        // Does the layout work unless the masked flags equal 16 and the composer is skipping; in
        // that case the else branch skips the whole group and the previous output stays.
        if ((flags and 81) != 16 || !composer.skipping) {
            // Tracing starts only when a trace is already in progress, and is ended after all
            // nodes are closed.
            if (isTraceInProgress()) {
                traceEventStart(
                    -807204240,
                    flags,
                    -1,
                    "sid.sdk.ui.base_components.shimmers.OfferMediumShimmer.<anonymous> (OfferMediumShimmer.kt:52)"
                )
            }
            val rowModifier = Modifier.fillMaxSize()
            // The box aligns its content to the top start and does not propagate minimum
            // constraints.
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKey = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val modifierApplied = composer.materializeModifier(rowModifier)
            val factory = ComposeUiNode.Constructor
            // A composer with no applier cannot build UI nodes, so invalidApplier stops
            // composition with an error before any node is started.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created from the factory; on recomposition the
            // existing node in the slot table is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val boxUpdater = Updater<ComposeUiNode>(composer)
            val boxFn = MergedInterfaceCallbacks.d(ComposeUiNode.Companion, composer, boxPolicy, composer, boxLocals)
            // The composite key is rewritten only on insertion or when the stored value no longer
            // matches the current compound key hash, so unchanged reused nodes skip this work.
            if (composer.inserting || composer.rememberedValue() != boxKey) {
                updateCompositeKey(boxKey, composer, boxKey, boxFn)
            }
            // The materialized modifier is set after the node and its key exist, so it is applied
            // to the node just started.
            boxUpdater.set(modifierApplied, ComposeUiNode.SetModifier)
            val rowFill = Modifier.fillMaxSize()
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val rowKey = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowApplied = composer.materializeModifier(rowFill)
            val rowFactory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            val rowUpdater = Updater<ComposeUiNode>(composer)
            val rowFn = MergedInterfaceCallbacks.d(ComposeUiNode.Companion, composer, rowPolicy, composer, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                updateCompositeKey(rowKey, composer, rowKey, rowFn)
            }
            rowUpdater.set(rowApplied, ComposeUiNode.SetModifier)
            // RowScopeInstance gives access to the Row-only weight modifier; against the right
            // block's weight of 1, the left column gets 1.53 / 2.53, about 60 percent of the row's
            // width.
            val weighted = with(RowScopeInstance) { Modifier.weight(1.53f) }
            val startPad = Dimens.textColumnStartPadding
            val endPad = Dimens.textColumnEndPadding
            val verticalPad = Dimens.contentPadding
            // Vertical padding is the same content padding on top and bottom, while start and end
            // use separate text column values.
            val padded = weighted.padding(
                startPad,
                verticalPad,
                endPad,
                verticalPad
            )
            val colPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val colKey = composer.compoundKeyHash
            val colLocals = composer.currentCompositionLocalMap
            val colApplied = composer.materializeModifier(padded)
            val colFactory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(colFactory)
            } else {
                composer.useNode()
            }
            val colUpdater = Updater<ComposeUiNode>(composer)
            val colSetup = MergedInterfaceCallbacks.d(ComposeUiNode.Companion, composer, colPolicy, composer, colLocals)
            if (composer.inserting || composer.rememberedValue() != colKey) {
                updateCompositeKey(colKey, composer, colKey, colSetup)
            }
            colUpdater.set(colApplied, ComposeUiNode.SetModifier)
            // Inside the outer column, weight 1 with fill true makes the inner column take all
            // remaining height, and the 44 dp end padding keeps the bars short of the right edge.
            val spacer1 = with(ColumnScopeInstance) { Modifier.weight(1.0f, true) }
            val spacerPad = spacer1.padding(end = 44.dp)
            val innerPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val innerKey = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            val innerApplied = composer.materializeModifier(spacerPad)
            val innerFactory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(innerFactory)
            } else {
                composer.useNode()
            }
            val innerUpdater = Updater<ComposeUiNode>(composer)
            val innerSetup = MergedInterfaceCallbacks.d(ComposeUiNode.Companion, composer, innerPolicy, composer, innerLocals)
            if (composer.inserting || composer.rememberedValue() != innerKey) {
                updateCompositeKey(innerKey, composer, innerKey, innerSetup)
            }
            innerUpdater.set(innerApplied, ComposeUiNode.SetModifier)
            // The top spacer comes first, so both bars sit below it inside the inner column.
            Spacer(Modifier.height(Dimens.textTopSpacerHeight), composer, 6)
            val headerH = Dimens.titleCornerRadius
            // The caller's modifier is the base for both bars, so anything it adds applies to each
            // of them; this bar is 20 dp high and full width.
            val headerMod = modifier
                .height(20.dp)
                .fillMaxWidth()
            val screenOne = ComposeScreens.screenLambdaOne
            // Only the bits of changedFlags kept by mask 112 are forwarded, combined with a fixed
            // set of bits, as Container's flags.
            var argBits = changedFlags and 112 or 100663680
            Container(
                headerMod,
                color,
                headerH,
                0.0f,
                null,
                null,
                null,
                null,
                screenOne,
                composer,
                argBits,
                248
            )
            // The same line spacer goes between the bars and after the second one.
            Spacer(Modifier.height(Dimens.textLineSpacerHeight), composer, 6)
            val subH = Dimens.subtitleCornerRadius
            // The second bar differs from the first in height, 32 dp instead of 20 dp, and in the
            // value and lambda passed to Container.
            val subMod = modifier
                .height(32.dp)
                .fillMaxWidth()
            val screenTwo = ComposeScreens.screenLambdaTwo
            argBits = changedFlags and 112 or 100663680
            Container(
                subMod,
                color,
                subH,
                0.0f,
                null,
                null,
                null,
                null,
                screenTwo,
                composer,
                argBits,
                248
            )
            Spacer(Modifier.height(Dimens.textLineSpacerHeight), composer, 6)
            // The first endNode closes the inner column and the second closes the padded column,
            // so the Container below becomes the row's second child rather than a column child.
            composer.endNode()
            composer.endNode()
            val rightH = Dimens.imageCornerRadius
            val rightWeight = with(RowScopeInstance) { Modifier.weight(1.0f) }
            val rightFill = rightWeight.fillMaxHeight()
            val minW = Dimens.imageWidth
            val minH = Dimens.imageMinHeight
            // Width is requested as exactly imageWidth, minimum and maximum alike, while height
            // fills the row and is at least imageMinHeight.
            val sized = rightFill.sizeIn(minWidth = minW, minHeight = minH, maxWidth = minW)
            val finalMod = sized.padding(
                Dimens.contentPadding
            )
            val screenThree = ComposeScreens.screenLambdaThree
            // This Container receives 0L rather than the captured colour and a fixed flag value,
            // so none of the caller's change bits are forwarded here.
            Container(
                finalMod,
                0L,
                rightH,
                0.0f,
                null,
                null,
                null,
                null,
                screenThree,
                composer,
                100663680,
                250
            )
            // These close the row and then the outer box, balancing the two nodes started first.
            composer.endNode()
            composer.endNode()
            if (MultiInterfaceSupplier.e(composer)) {
                traceEventEnd()
            }
        } else {
            // Nothing is emitted; the composer jumps past this group and keeps what was composed
            // before.
            composer.skipToGroupEnd()
        }
    }
}
