/*
 * Measures and places the selection popup in two passes. A subcomposition keyed temp measures
 * SelectionColorPopupLambda only to learn the popup height. That height selects a vertical
 * position and whether the popup sits below the selection. A second subcomposition keyed real
 * builds SelectionPopupContent with that flip flag, and CenteredPlacementBlock places it at the
 * clamped top in a layout that fills the maximum constraints.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import ru.calvovel.android.reader.readernew.contract.SelectionState
import app.di.typed

internal class SelectionPopupMeasure(
    val anchorY: Float,
    val gapHeight: Float,
    val selectionY: Float,
    val popupOffset: Float,
    val minTopY: Float,
    val selectionState: SelectionState,
    val isExpanded: Boolean,
    val onCopy: () -> Unit,
    val onHighlight: () -> Unit,
    val onNoteRequest: (Color) -> Unit,
    val onDismiss: () -> Unit,
    val onShare: () -> Unit,
    val onColorPicked: (Color) -> Unit,
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(
        subcomposeMeasureScope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult {
        val cornerRadius = popupCornerRadius
        // Minimums are dropped so both passes measure the popup at its own size instead of
        // stretching it to the layer.
        val measureConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val popupHeight = subcomposeMeasureScope.subcompose(
            "temp",
            composableLambdaInstance(
                628108807,
                true,
                SelectionColorPopupLambda(
                    selectionState,
                    isExpanded,
                    onCopy,
                    onHighlight,
                    onNoteRequest,
                    onDismiss,
                    onShare,
                    onColorPicked
                )
            ).typed()
        )[0].measure(measureConstraints).height
        // The largest top that keeps the popup's bottom inside the layer, never negative.
        val bottomPadding = (constraints.maxHeight - popupHeight).coerceAtLeast(0)
        // Tried in order: above the anchor when that top exceeds minTopY; below the selection when
        // the bottom stays inside, the only case with flip true; centered between anchor and
        // selection when that gap is taller than the popup; else minTopY. Example: anchorY 500,
        // gapHeight 20, height 100, minTopY 50 gives 380, above.
        val pair = if (anchorY - gapHeight - popupHeight.toFloat() > minTopY) {
            Pair((anchorY - gapHeight - popupHeight.toFloat()).toInt(), false)
        } else if (selectionY + gapHeight + popupOffset + popupHeight.toFloat() < constraints.maxHeight) {
            Pair((selectionY + gapHeight + popupOffset).toInt(), true)
        } else if (selectionY - anchorY > popupHeight.toFloat()) {
            Pair(((selectionY - anchorY - popupHeight.toFloat()) / 2f + anchorY).toInt(), false)
        } else {
            Pair(minTopY.toInt(), false)
        }
        val topY = pair.first
        val flip = pair.second
        // If minTopY exceeds bottomPadding, which happens when the popup nearly fills the layer,
        // minTopY takes precedence.
        val coercedTop = topY.coerceAtMost(bottomPadding).coerceAtLeast(minTopY.toInt())
        // Composed apart from the measuring pass so it can receive the flip flag, which depends on
        // the measured height.
        val realPlaceable = subcomposeMeasureScope.subcompose(
            "real",
            composableLambdaInstance(
                -768463023,
                true,
                SelectionPopupContent(
                    selectionState,
                    flip,
                    isExpanded,
                    onCopy,
                    onHighlight,
                    onNoteRequest,
                    onDismiss,
                    onShare,
                    onColorPicked
                )
            ).typed()
        )[0].measure(measureConstraints)
        return subcomposeMeasureScope.layout(
            constraints.maxWidth,
            constraints.maxHeight,
            placementBlock = CenteredPlacementBlock(
                constraints,
                realPlaceable,
                coercedTop
            )
        )
    }
}
