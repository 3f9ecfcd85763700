/*
 * Composes the selection popup's body for one PopupMode, as the content lambda of an animated
 * content switch. In Palette mode it shows PopupToolbar, whose color-expand action sets
 * expandedState to Toolbar. In Toolbar mode it shows a ColorPalette in a vertically centered box;
 * choosing a color stores it in selectedColorState, reports it through onColorPicked and sets
 * expandedState back to Palette. The two modes switch to each other through the shared
 * expandedState. Each callback passed to the children is kept in the composer's remembered slots
 * and rebuilt only when a captured input changes.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import ru.calvovel.android.reader.readernew.ui.components.color.ColorPalette

/**
 * hasStartHandle and hasEndHandle are only forwarded to PopupToolbar, and selectedColorIndex only
 * to ColorPalette.
 */
internal class PopupModeContent(
    val selectedColorIndex: Int,
    val expandedState: MutableState<PopupMode>,
    val selectedColorState: MutableState<Color>,
    val onCopy: () -> Unit,
    val onHighlight: () -> Unit,
    val onDismiss: () -> Unit,
    val onShare: () -> Unit,
    val onNoteRequest: (Color) -> Unit,
    val onColorPicked: (Color) -> Unit,
    val hasStartHandle: Boolean,
    val hasEndHandle: Boolean,
) : Function4<AnimatedContentScope, PopupMode, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        mode: PopupMode,
        composer: Composer,
        intValue: Int
    ) {
        val cornerRadius = popupCornerRadius
        // The trace section opened here is closed by the matching check at the end of the method.
        if (isTraceInProgress()) {
            traceEventStart(
                -1985854639,
                intValue,
                -1,
                "ru.calvovel.android.reader.readernew.ui.components.selection.SelectionPopup.<anonymous>.<anonymous>.<anonymous> (SelectionLayer.kt:354)"
            )
        }
        val mode = mode
        val expandedState = expandedState
        val selectedColorState = selectedColorState
        when (mode) {
            PopupMode.Palette -> {
                // Each branch has its own replace-group key, so switching mode drops the other
                // branch's remembered slots instead of reusing them.
                composer.startReplaceGroup(-1440824847)
                val changedExpanded = composer.changed(expandedState)
                var value = composer.rememberedValue()
                // The lambda is rebuilt when expandedState is a different object or the slot is
                // still empty on first composition; otherwise the stored instance is reused, so
                // PopupToolbar gets a stable argument.
                var invalid = changedExpanded || value == Composer.Companion.Empty
                if (invalid) {
                    value = object : () -> Unit {
                        override operator fun invoke() {
                            expandedState.value = PopupMode.Toolbar
                        }
                    }
                    composer.updateRememberedValue(value)
                }
                val onCloseToToolbar = value as Function0<Unit>

                val changed1 = composer.changed(onNoteRequest)
                val changed2 = composer.changed(selectedColorState)
                val changed3 = composer.changed(onDismiss)
                value = composer.rememberedValue()
                // Plain or rather than || makes every changed call run, since each one reads and
                // updates its own slot; skipping one would shift the slots read afterwards.
                invalid = changed1 or changed2 or changed3
                if (invalid || value == Composer.Companion.Empty) {
                    value = object : () -> Unit {
                        override operator fun invoke() {
                            // The color is read when the note action fires, not when it is built,
                            // so the most recently chosen color is sent before the popup is
                            // dismissed.
                            onNoteRequest(selectedColorState.value)
                            onDismiss()
                        }
                    }
                    composer.updateRememberedValue(value)
                }
                val onNote = value as Function0<Unit>

                val changed4 = composer.changed(onShare)
                val changed5 = composer.changed(onDismiss)
                value = composer.rememberedValue()
                invalid = changed4 or changed5
                if (invalid || value == Composer.Companion.Empty) {
                    value = object : () -> Unit {
                        override operator fun invoke() {
                            // Sharing is likewise followed by dismissal.
                            onShare()
                            onDismiss()
                        }
                    }
                    composer.updateRememberedValue(value)
                }
                val onShare = value as Function0<Unit>

                // Palette mode shows the toolbar; its color-expand action switches to Toolbar
                // mode, where the palette appears.
                PopupToolbar(
                    hasStartHandle,
                    hasEndHandle,
                    onColorExpand = onCloseToToolbar,
                    onCopy = onCopy,
                    onHighlight = onHighlight,
                    onNote = onNote,
                    onShare = onShare,
                    onDismiss = onDismiss,
                    composer = composer,
                )
                composer.endReplaceGroup()
            }

            PopupMode.Toolbar -> {
                composer.startReplaceGroup(-1440798870)
                // Box that vertically centers the palette within the popup height
                val boxModifier = Modifier
                    .height(popupContentHeight)
                    .wrapContentHeight(Alignment.CenterVertically)
                // An inlined Box: TopStart alignment without min-constraint propagation, while the
                // modifier fixes the height to popupContentHeight and centers the content
                // vertically.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(boxModifier)
                val nodeConstructor = ComposeUiNode.Constructor
                // A UI node can only be emitted through a UI node applier; any other applier is
                // rejected.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On first composition the node is created; on recomposition the existing node is
                // reused and only its properties are set below.
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                // The composite key hash is written to the node only when inserting or when it
                // differs from the remembered one.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                updater.set(materializedModifier, ComposeUiNode.SetModifier)

                val colors = SELECTION_PALETTE
                // SELECTION_PALETTE entries are pairs whose second value is the color; the colors
                // keep their order, so selectedColorIndex indexes into this list.
                val list = ArrayList<Color>(colors.size)
                val iterator = colors.iterator()
                while (iterator.hasNext()) {
                    list.add((iterator.next() as Pair<*, Color>).second)
                }
                // Swatch size handed to ColorPalette as itemSize.
                val capacity = 28.dp

                val changedColorPicker = composer.changed(selectedColorState)
                val changed2 = composer.changed(onColorPicked)
                val changed3 = composer.changed(expandedState)
                val onColorPicked = onColorPicked
                var value = composer.rememberedValue()
                // Rebuilt when the selected color state, onColorPicked or expandedState changes,
                // or on first composition.
                if (changedColorPicker or changed2 or changed3 || value == Composer.Companion.Empty) {
                    value = object : (Color) -> Unit {
                        // Picking stores the color, notifies the caller, then returns to Palette
                        // mode, which shows the toolbar again.
                        override operator fun invoke(color: Color) {
                            selectedColorState.value = color
                            onColorPicked(color)
                            expandedState.value = PopupMode.Palette
                        }
                    }
                    composer.updateRememberedValue(value)
                }
                val openPickerAndNotify = value as Function1<Color, Unit>
                ColorPalette(
                    colors = list,
                    chosenColorIndex = selectedColorIndex,
                    onColorChosen = openPickerAndNotify,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    itemSize = capacity,
                    composer = composer,
                )
                // endNode closes the Box opened by startReusableNode and must precede
                // endReplaceGroup to keep the nesting balanced.
                composer.endNode()
                composer.endReplaceGroup()
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
